/*
 * Remote home interface whose create yields a SessionComm or fails with CreateException or
 * RemoteException.
 */
package com.qualavo.comm.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SessionCommHome extends EJBHome {
	public SessionComm create() throws RemoteException, CreateException;
}
