// Stand-in for the application server's Handle of a session object (see EJSContainer).
package com.ibm.ejs.container;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

public class EJSObjectHandle implements Handle {
	private final EJBObject object;

	EJSObjectHandle(EJBObject object) {
		this.object = object;
	}

	public EJBObject getEJBObject() {
		return object;
	}
}
