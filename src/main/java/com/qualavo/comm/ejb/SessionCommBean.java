/*
 * Stateless bean behind SessionComm that reads a URL fully into a Response; its lifecycle
 * callbacks are empty since it keeps no state.
 */
package com.qualavo.comm.ejb;

import com.qualavo.comm.common.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class SessionCommBean implements SessionBean {

	public Response getStream(URL target) throws RemoteException {
		try (InputStream input = target.openStream()) {
			return new Response(input);
		} catch (IOException ex) {
			// The IOException stays the cause, so remote callers can still find, for example, a
			// FileNotFoundException.
			throw new RemoteException("cannot read " + target, ex);
		}
	}

	public void setSessionContext(SessionContext context) {
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}
}
