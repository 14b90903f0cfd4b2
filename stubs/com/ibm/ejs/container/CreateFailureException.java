// Stand-in for the application server's create failure (see EJSContainer).
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class CreateFailureException extends RemoteException {
	public CreateFailureException(Throwable cause) {
		super("create failed", cause);
	}
}
