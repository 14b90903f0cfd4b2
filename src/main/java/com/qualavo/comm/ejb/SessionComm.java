/*
 * Remote business interface whose getStream takes a URL and returns a Response, and may fail with
 * RemoteException.
 */
package com.qualavo.comm.ejb;

import com.qualavo.comm.common.Response;

import java.net.URL;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface SessionComm extends EJBObject {
	public Response getStream(URL target) throws RemoteException;
}
