// Stand-in for the application server's per-call state (see EJSContainer).
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class EJSDeployedSupport {

	/** A system failure of the bean: it reaches the caller as a RemoteException. */
	public void setUncheckedException(Throwable ex) throws RemoteException {
		if (ex instanceof RemoteException)
			throw (RemoteException) ex;
		throw new RemoteException("bean method raised unchecked exception", ex);
	}

	public void setCheckedException(Exception ex) {
		// an application exception goes back as it is: the wrapper rethrows it
	}
}
