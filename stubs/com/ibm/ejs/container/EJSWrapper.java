// Stand-in for the application server's wrapper base (see EJSContainer): the remote object that
// the IIOP Ties call, answering the EJBObject services itself.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

public abstract class EJSWrapper implements EJBObject {
	protected EJSContainer container;
	BeanId beanId;

	public EJBHome getEJBHome() throws RemoteException {
		return (EJBHome) beanId.home.wrapper;
	}

	public Handle getHandle() throws RemoteException {
		return new EJSObjectHandle((EJBObject) PortableRemoteObject.toStub(this));
	}

	public Object getPrimaryKey() throws RemoteException {
		throw new RemoteException("session objects have no primary key");
	}

	/** Stateless session objects of one home are identical. */
	public boolean isIdentical(EJBObject obj) throws RemoteException {
		return obj != null && PortableRemoteObject.toStub(beanId.home.wrapper).equals(obj.getEJBHome());
	}

	public void remove() throws RemoteException, RemoveException {
		PortableRemoteObject.unexportObject(this);
	}
}
