// Stand-in for the application server's EJB container, which can't be had here: only what the
// generated wrappers and home bean call, for stateless session beans.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class EJSContainer {

	/**
	 * Deploys one bean: its home bean, the home's wrapper, the class of its session wrappers and
	 * the bean class that serves their calls.
	 */
	public void deploy(EJSHome home, EJSWrapper homeWrapper, Class<?> wrapperClass, Class<?> beanClass) {
		home.container = this;
		home.wrapper = homeWrapper;
		home.wrapperClass = wrapperClass;
		home.beanClass = beanClass;
		homeWrapper.container = this;
		homeWrapper.beanId = new BeanId(home, null);
	}

	public EJSDeployedSupport getEJSDeployedSupport(EJSWrapper wrapper) {
		return new EJSDeployedSupport();
	}

	public void putEJSDeployedSupport(EJSDeployedSupport s) {
		// nothing is pooled: each call has a support of its own
	}

	/**
	 * Returns the bean that the wrapper's call goes to: the home bean for the home's wrapper, and a
	 * new bean instance for a session wrapper, since any instance of a stateless bean will serve.
	 */
	public Object preInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
		EJSHome home = wrapper.beanId.home;
		if (wrapper == home.wrapper)
			return home;
		try {
			return home.beanClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException ex) {
			throw new RemoteException("cannot create " + home.beanClass.getName(), ex);
		}
	}

	public void postInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) {
		// no transaction to end and no instance to give back
	}
}
