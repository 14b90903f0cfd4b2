/*
 * Command-line client that turns a home reference read from a file into one SessionComm session
 * and prints what it fetches for each further argument, one URL at a time, over IIOP.
 */
package com.qualavo.comm.client;

import com.qualavo.comm.ejb.SessionComm;
import com.qualavo.comm.ejb.SessionCommHome;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.RemoteException;

import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/** Fetches each URL through SessionComm: SessionCommClient HOME_IOR_FILE URL... */
public class SessionCommClient {

	public static void main(String[] args) throws Exception {
		// the ORB must use the generated stubs, not dynamic ones
		System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
		ORB orb = ORB.init(args, null);
		String ior = new String(Files.readAllBytes(Paths.get(args[0]))).trim();
		SessionCommHome home = (SessionCommHome) PortableRemoteObject.narrow(orb.string_to_object(ior), SessionCommHome.class);
		SessionComm session = home.create();
		int failed = 0;
		for (int i = 1; i < args.length; i++) {
			try {
				// One session serves every URL; println prints the Response's text, which is
				// "null" for an empty body.
				System.out.println(session.getStream(new URL(args[i])));
			} catch (RemoteException ex) {
				System.err.println(args[i] + ": " + ex.getMessage());
				failed++;
			}
		}
		// The exit status is 1 if any URL failed; a malformed URL is not a RemoteException, so it
		// ends main before the remaining URLs are fetched.
		System.exit(failed == 0 ? 0 : 1);
	}
}
