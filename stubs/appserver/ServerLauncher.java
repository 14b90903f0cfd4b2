// Stand-in for the application server that hosts this module: it deploys SessionComm in the
// container stand-in (com.ibm.ejs.container) and serves its home over IIOP on 127.0.0.1.
package appserver;

import com.ibm.ejs.container.EJSContainer;
import com.qualavo.comm.ejb.EJSRemoteStatelessSessionCommEJBHome_a5385527;
import com.qualavo.comm.ejb.EJSRemoteStatelessSessionCommEJB_a5385527;
import com.qualavo.comm.ejb.EJSStatelessSessionCommEJBHomeBean_a5385527;
import com.qualavo.comm.ejb.SessionCommBean;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/** ServerLauncher HOME_IOR_FILE: writes the home's object reference there and serves until stopped. */
public class ServerLauncher {

	public static void main(String[] args) throws Exception {
		// the ORB must use the project's Ties and stubs, not dynamic ones
		System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
		ORB orb = startOrb(args);
		Files.write(Paths.get(args[0]), deploy(orb).getBytes());
		System.out.println("SessionCommHome reference written to " + Paths.get(args[0]).toAbsolutePath());
		orb.run();
	}

	public static ORB startOrb(String[] args) {
		Properties props = new Properties();
		props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		// calls from inside the server take the stubs' colocated path
		props.setProperty("com.sun.corba.ee.ORBAllowLocalOptimization", "true");
		return ORB.init(args, props);
	}

	/** Deploys SessionComm and returns its home's stringified object reference. */
	public static String deploy(ORB orb) throws RemoteException {
		EJSRemoteStatelessSessionCommEJBHome_a5385527 home = new EJSRemoteStatelessSessionCommEJBHome_a5385527();
		new EJSContainer().deploy(new EJSStatelessSessionCommEJBHomeBean_a5385527(), home,
				EJSRemoteStatelessSessionCommEJB_a5385527.class, SessionCommBean.class);
		PortableRemoteObject.exportObject(home);
		Stub stub = (Stub) PortableRemoteObject.toStub(home);
		stub.connect(orb);
		return orb.object_to_string(stub);
	}
}
