/*
 * Server-side remote object for one SessionComm. getStream runs the bean's getStream between the
 * container's preInvoke and postInvoke with method index 0 and returns the resulting Response. It
 * borrows and returns its EJSDeployedSupport through its own getDeployedSupport and
 * putDeployedSupport.
 */
package com.qualavo.comm.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.qualavo.comm.common.Response;

import java.net.URL;
import java.rmi.RemoteException;

public class EJSRemoteStatelessSessionCommEJB_a5385527 extends EJSWrapper implements SessionComm {
     public EJSDeployedSupport getDeployedSupport() {
          return container.getEJSDeployedSupport(this);
     }

     public void putDeployedSupport(EJSDeployedSupport deployedSupport_) {
          container.putEJSDeployedSupport(deployedSupport_);
     }

     public EJSRemoteStatelessSessionCommEJB_a5385527() throws RemoteException {
          super();
     }

     // Método: getStream
     // Assinatura: getStream(java.net.URL)
     public Response getStream(URL target)
          throws RemoteException
     {
          EJSDeployedSupport s = getDeployedSupport();
          Response result = null;
          
          try {
               SessionCommBean beanRef = (SessionCommBean) container.preInvoke(this,
                                                                                               0,
                                                                                               s);
               result = beanRef.getStream(target);
          }
          catch (RemoteException ex) {
               
               // A RemoteException is recorded without being rethrown, so null is returned. Any
               // other Throwable becomes a RemoteException carrying the cause.
               s.setUncheckedException(ex);
          }
          catch (Throwable ex) {
               
               s.setUncheckedException(ex);
               throw new RemoteException("bean method raised unchecked exception", ex);
          }
          finally {
               
               // postInvoke always runs, and putDeployedSupport runs even if postInvoke throws.
               try {
                    container.postInvoke(this, 0, s);
               }
               finally {
                    putDeployedSupport(s);
               }
          }
          
          return result;
     }

}
