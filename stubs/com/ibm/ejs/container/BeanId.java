// Stand-in for the application server's bean identity (see EJSContainer).
package com.ibm.ejs.container;

public class BeanId {
	final EJSHome home;

	/** Stateless session objects have no primary key; their home is what they share. */
	public BeanId(EJSHome home, Object primaryKey) {
		this.home = home;
	}
}
