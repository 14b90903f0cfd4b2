/*
 * Home bean that creates SessionComm references. create builds a BeanId with a null key, asks
 * EJSHome for a wrapper, and returns it as the remote interface.
 */
package com.qualavo.comm.ejb;

import com.ibm.ejs.container.BeanId;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessSessionCommEJBHomeBean_a5385527 extends EJSHome {
     public EJSStatelessSessionCommEJBHomeBean_a5385527() throws RemoteException {
          super();
     }

     // Método: create
     // Assinatura: create()
     public SessionComm create()
          throws RemoteException, CreateException
     {
          // The flag turns false only after the wrapper exists, so every exception path reaches
          // createFailure in finally. RemoteException and CreateException pass through unchanged;
          // anything else becomes a CreateFailureException.
          boolean createFailure = true;
          BeanO beanO = null;
          SessionComm wrapper = null;
          
          try {
               BeanId beanId = new BeanId(this, null);
               wrapper = (SessionComm) super.createWrapper(beanId);
               
               createFailure = false;
               return wrapper;
          }
          catch (RemoteException ex) {
               
               throw ex;
          }
          catch (CreateException ex) {
               
               throw ex;
          }
          catch (Throwable ex) {
               
               throw new CreateFailureException(ex);
          }
          finally {
               
               if (createFailure) {
                    super.createFailure(beanO);
               }
          }
     }

}
