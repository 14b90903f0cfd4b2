/*
 * Server-side remote home that clients call to create a SessionComm, get metadata or a home
 * handle, or remove beans. Each method wraps one call to the home bean in the container's
 * invocation protocol. It takes an EJSDeployedSupport from the container and calls preInvoke with
 * its own method index to get the home bean. It forwards the call, then in finally calls
 * postInvoke with the same index and hands the support object back. Declared EJB exceptions are
 * recorded as checked and rethrown unchanged; any other Throwable is recorded as unchecked and
 * rethrown wrapped in a RemoteException.
 */
package com.qualavo.comm.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessSessionCommEJBHome_a5385527 extends EJSWrapper implements SessionCommHome {
     /**
      * Lets callers borrow a support object through this wrapper; the methods below pair each
      * borrow with a return in their finally blocks.
      */
     public EJSDeployedSupport getDeployedSupport() {
          return container.getEJSDeployedSupport(this);
     }

     public void putDeployedSupport(EJSDeployedSupport deployedSupport_) {
          container.putEJSDeployedSupport(deployedSupport_);
     }

     public EJSRemoteStatelessSessionCommEJBHome_a5385527() throws RemoteException {
          super();
     }

     // Método: create
     // Assinatura: create()
     public SessionComm create()
          throws RemoteException, CreateException
     {
          // s carries this one call's state from preInvoke through the exception handlers to
          // postInvoke and back to the container.
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          SessionComm result = null;
          
          try {
               // Index 0 identifies create to the container and is repeated in the matching
               // postInvoke below. The object returned is the home bean, which builds the actual
               // SessionComm wrapper.
               EJSStatelessSessionCommEJBHomeBean_a5385527 beanRef = 
                    (EJSStatelessSessionCommEJBHomeBean_a5385527) container.preInvoke(this, 
                                                                                               0, 
                                                                                               s);
               result = 
                    beanRef.create();
          }
          catch (RemoteException ex) {
               
               // A RemoteException is recorded as unchecked but not rethrown, so the method goes
               // on to return result, which is still null on this path.
               s.setUncheckedException(ex);
          }
          catch (CreateException ex) {
               
               // CreateException is the declared application exception, so it is marked checked
               // and passed to the caller unchanged.
               s.setCheckedException(ex);
               throw ex;
          }
          catch (Throwable ex) {
               
               // Anything else, including runtime errors from the bean, is marked unchecked before
               // postInvoke runs. It then surfaces as a RemoteException that keeps the original
               // cause.
               s.setUncheckedException(ex);
               throw new RemoteException("bean method raised unchecked exception", ex);
          }
          finally {
               
               // The nested finally hands s back to the container even when postInvoke itself
               // throws.
               try {
                    container.postInvoke(this, 0, s);
               }
               finally {
                    container.putEJSDeployedSupport(s);
               }
          }
          
          return result;
     }

     // Método: getEJBMetaData
     // Assinatura: getEJBMetaData()
     public EJBMetaData getEJBMetaData()
          throws RemoteException
     {
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          EJBMetaData result = null;
          
          try {
               // Same pattern as create with index 1. No checked exception is declared, so only
               // the two unchecked paths apply.
               EJSStatelessSessionCommEJBHomeBean_a5385527 beanRef = 
                    (EJSStatelessSessionCommEJBHomeBean_a5385527) container.preInvoke(this, 
                                                                                               1, 
                                                                                               s);
               result = beanRef.getEJBMetaData();
          }
          catch (RemoteException ex) {
               
               s.setUncheckedException(ex);
          }
          catch (Throwable ex) {
               
               s.setUncheckedException(ex);
               throw new RemoteException("bean method raised unchecked exception", ex);
          }
          finally {
               
               try {
                    container.postInvoke(this, 1, s);
               }
               finally {
                    container.putEJSDeployedSupport(s);
               }
          }
          
          return result;
     }

     // Método: getHomeHandle
     // Assinatura: getHomeHandle()
     public HomeHandle getHomeHandle()
          throws RemoteException
     {
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          HomeHandle result = null;
          
          try {
               // Index 2 in both preInvoke and postInvoke ties this call to the home handle
               // operation.
               EJSStatelessSessionCommEJBHomeBean_a5385527 beanRef = 
                    (EJSStatelessSessionCommEJBHomeBean_a5385527) container.preInvoke(this, 
                                                                                               2, 
                                                                                               s);
               result = beanRef.getHomeHandle();
          }
          catch (RemoteException ex) {
               
               s.setUncheckedException(ex);
          }
          catch (Throwable ex) {
               
               s.setUncheckedException(ex);
               throw new RemoteException("bean method raised unchecked exception", ex);
          }
          finally {
               
               try {
                    container.postInvoke(this, 2, s);
               }
               finally {
                    container.putEJSDeployedSupport(s);
               }
          }
          
          return result;
     }

     // Método: remove
     // Assinatura: remove(java.lang.Object)
     public void remove(Object key)
          throws RemoteException, RemoveException
     {
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          
          try {
               // Index 3 here and index 4 in the Handle overload keep the two remove variants
               // apart in preInvoke and postInvoke. RemoveException takes the checked path, as
               // CreateException does in create.
               EJSStatelessSessionCommEJBHomeBean_a5385527 beanRef = 
                    (EJSStatelessSessionCommEJBHomeBean_a5385527) container.preInvoke(this, 
                                                                                               3, 
                                                                                               s);
               beanRef.remove(key);
          }
          catch (RemoteException ex) {
               
               s.setUncheckedException(ex);
          }
          catch (RemoveException ex) {
               
               s.setCheckedException(ex);
               throw ex;
          }
          catch (Throwable ex) {
               
               s.setUncheckedException(ex);
               throw new RemoteException("bean method raised unchecked exception", ex);
          }
          finally {
               
               try {
                    container.postInvoke(this, 3, s);
               }
               finally {
                    container.putEJSDeployedSupport(s);
               }
          }
     }

     // Método: remove
     // Assinatura: remove(javax.ejb.Handle)
     public void remove(Handle handle)
          throws RemoteException, RemoveException
     {
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          
          try {
               EJSStatelessSessionCommEJBHomeBean_a5385527 beanRef = 
                    (EJSStatelessSessionCommEJBHomeBean_a5385527) container.preInvoke(this, 
                                                                                               4, 
                                                                                               s);
               beanRef.remove(handle);
          }
          catch (RemoteException ex) {
               
               s.setUncheckedException(ex);
          }
          catch (RemoveException ex) {
               
               s.setCheckedException(ex);
               throw ex;
          }
          catch (Throwable ex) {
               
               s.setUncheckedException(ex);
               throw new RemoteException("bean method raised unchecked exception", ex);
          }
          finally {
               
               try {
                    container.postInvoke(this, 4, s);
               }
               finally {
                    container.putEJSDeployedSupport(s);
               }
          }
     }

}
