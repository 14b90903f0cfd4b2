// Stand-in for the application server's EJBMetaData (see EJSContainer).
package com.ibm.ejs.container;

import java.io.Serializable;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

public class EJSMetaData implements EJBMetaData, Serializable {
	private final EJBHome home;
	private final Class<?> homeInterface;
	private final Class<?> remoteInterface;

	EJSMetaData(EJBHome home, Class<?> homeInterface, Class<?> remoteInterface) {
		this.home = home;
		this.homeInterface = homeInterface;
		this.remoteInterface = remoteInterface;
	}

	public EJBHome getEJBHome() {
		return home;
	}

	public Class getHomeInterfaceClass() {
		return homeInterface;
	}

	public Class getRemoteInterfaceClass() {
		return remoteInterface;
	}

	public Class getPrimaryKeyClass() {
		throw new EJBException("session beans have no primary key");
	}

	// the container holds stateless session beans only
	public boolean isSession() {
		return true;
	}

	public boolean isStatelessSession() {
		// Fixed true here; javax.ejb.EJBMetaData reports whether the bean actually is a stateless
		// session bean.
		return true;
	}
}
