/*
 * Integration tests that deploy SessionComm through ServerLauncher into a server ORB, serve
 * generated text from a local HTTP server, and call the bean through the home's stringified
 * reference. Most tests use a second client ORB in the same JVM, so calls cross IIOP via the
 * generated stub; one uses the server ORB to exercise the colocated path. Others cover failure
 * propagation and the EJBHome and EJBObject services, including removal.
 */
package com.qualavo.comm.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import appserver.ServerLauncher;
import com.qualavo.comm.common.Response;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

/** SessionComm deployed as the launcher deploys it, called over IIOP through the module's Ties and stubs. */
public class SessionCommTest {
	/**
	 * Shared by all tests and set once in start, so every test fetches the same page from the same
	 * deployment.
	 */
	private static HttpServer http;
	private static ORB serverOrb, clientOrb;
	private static String homeIor, content;
	private static URL url;

	@BeforeClass
	public static void start() throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; text.length() <= 2 * Response.BUFFER_SIZE; i++)
			text.append("line ").append(i).append('\n');
		content = text.toString();
		// Port 0 lets the system choose a free port; the chosen port is read back when building
		// the URL.
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/page", exchange -> {
			// content.length() matches the byte count only because the text is plain ASCII.
			exchange.sendResponseHeaders(200, content.length());
			exchange.getResponseBody().write(content.getBytes());
			exchange.close();
		});
		http.start();
		url = new URL("http://127.0.0.1:" + http.getAddress().getPort() + "/page");
		// The server ORB allows local optimization, so sessions made through it take the colocated
		// path; the client ORB is a plain ORB in the same JVM.
		serverOrb = ServerLauncher.startOrb(new String[0]);
		homeIor = ServerLauncher.deploy(serverOrb);
		clientOrb = ORB.init(new String[0], null);
	}

	@AfterClass
	public static void stop() {
		clientOrb.destroy();
		serverOrb.destroy();
		http.stop(0);
	}

	private static SessionCommHome home(ORB orb) {
		return narrow(orb.string_to_object(homeIor), SessionCommHome.class);
	}

	private static <T> T narrow(Object ref, Class<T> type) {
		// PortableRemoteObject.narrow returns Object; type.cast gives a typed result or throws
		// ClassCastException.
		return type.cast(PortableRemoteObject.narrow(ref, type));
	}

	private static void assertFetches(SessionComm session) throws RemoteException {
		assertEquals(content, session.getStream(url).toString());
	}

	@Test
	public void fetchesThroughTheProjectStubOverIiop() throws Exception {
		SessionComm session = home(clientOrb).create();
		// The exact class proves the generated _SessionComm_Stub was used rather than a dynamic
		// one, and isLocal being false means the call went over IIOP.
		assertEquals(_SessionComm_Stub.class, session.getClass());
		assertFalse(Util.isLocal((Stub) session));
		assertFetches(session);
	}

	@Test
	public void fetchesInsideTheServerProcess() throws Exception {
		SessionComm session = home(serverOrb).create();
		assertTrue(Util.isLocal((Stub) session));
		assertFetches(session);
	}

	@Test
	public void unreadableUrlReachesTheCallerWithItsCause() throws Exception {
		SessionComm session = home(clientOrb).create();
		try {
			session.getStream(new URL("file:/no/such/file"));
			fail("a missing file was read");
		} catch (RemoteException ex) {
			// Walks to the root cause past whatever wrapping the container and ORB added, so only
			// the original exception type is checked.
			Throwable cause = ex;
			while (cause.getCause() != null)
				cause = cause.getCause();
			assertEquals(FileNotFoundException.class, cause.getClass());
		}
	}

	@Test
	public void homeServices() throws Exception {
		SessionCommHome home = home(clientOrb);
		EJBMetaData data = home.getEJBMetaData();
		assertEquals(SessionCommHome.class, data.getHomeInterfaceClass());
		assertEquals(SessionComm.class, data.getRemoteInterfaceClass());
		assertTrue(data.isSession() && data.isStatelessSession());
		// Homes reached through the metadata and the home handle must be working stubs, proven by
		// creating a session and fetching.
		assertFetches(narrow(data.getEJBHome(), SessionCommHome.class).create());
		assertFetches(narrow(home.getHomeHandle().getEJBHome(), SessionCommHome.class).create());

		// Removing by key always fails for session objects; removing by handle unexports the
		// session, so its next call fails.
		assertThrows(RemoveException.class, () -> home.remove("key"));
		SessionComm session = home.create();
		home.remove(session.getHandle());
		assertThrows(RemoteException.class, () -> session.getStream(url));
	}

	@Test
	public void sessionObjectServices() throws Exception {
		SessionComm session = home(clientOrb).create();
		assertFetches(narrow(session.getEJBHome(), SessionCommHome.class).create());
		assertFetches(narrow(session.getHandle().getEJBObject(), SessionComm.class));
		assertThrows(RemoteException.class, session::getPrimaryKey);
		// Any two sessions of one stateless home are identical; null never is.
		assertTrue(session.isIdentical(home(clientOrb).create()));
		assertFalse(session.isIdentical(null));

		session.remove();
		assertThrows(RemoteException.class, () -> session.getStream(url));
	}
}
