// Stand-in for the application server's HomeHandle (see EJSContainer).
package com.ibm.ejs.container;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;

public class EJSHomeHandle implements HomeHandle {
	private final EJBHome home;

	EJSHomeHandle(EJBHome home) {
		this.home = home;
	}

	public EJBHome getEJBHome() {
		return home;
	}
}
