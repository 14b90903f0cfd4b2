// Stand-in for the application server's home bean base (see EJSContainer): it makes the session
// wrappers and answers the EJBHome services.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

public abstract class EJSHome {
	EJSContainer container;
	EJSWrapper wrapper;
	Class<?> wrapperClass;
	Class<?> beanClass;

	public EJSHome() throws RemoteException {
	}

	/** A new session wrapper, joined to the container and exported to the ORB. */
	public EJSWrapper createWrapper(BeanId beanId) throws RemoteException, CreateException {
		EJSWrapper result;
		try {
			result = (EJSWrapper) wrapperClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException ex) {
			throw new CreateFailureException(ex);
		}
		result.container = container;
		result.beanId = beanId;
		PortableRemoteObject.exportObject(result);
		return result;
	}

	public void createFailure(BeanO beanO) {
		// a stateless create holds no bean instance yet: nothing to discard
	}

	public EJBMetaData getEJBMetaData() throws RemoteException {
		return new EJSMetaData(stub(), wrapper.getClass().getInterfaces()[0], wrapperClass.getInterfaces()[0]);
	}

	public HomeHandle getHomeHandle() throws RemoteException {
		return new EJSHomeHandle(stub());
	}

	public void remove(Handle handle) throws RemoteException, RemoveException {
		handle.getEJBObject().remove();
	}

	public void remove(Object primaryKey) throws RemoteException, RemoveException {
		throw new RemoveException("session objects have no primary key");
	}

	private EJBHome stub() throws RemoteException {
		return (EJBHome) PortableRemoteObject.toStub(wrapper);
	}
}
