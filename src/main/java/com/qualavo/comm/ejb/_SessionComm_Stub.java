/*
 * Acts as the client-side proxy for the SessionComm remote bean over RMI-IIOP. Each method either
 * sends a CORBA request to a remote object or, when the target shares this ORB, calls the servant
 * directly. A remote call builds a request, writes the arguments, invokes, and reads the reply. It
 * maps application exceptions by repository id and CORBA system exceptions through Util, and
 * repeats the whole method on a remarshal signal. A local call gets the servant from preinvoke and
 * passes arguments, results and exceptions through Util.copyObject to keep by-value semantics.
 * Postinvoke then releases the servant, and the Class objects needed for marshalling are loaded
 * lazily into static fields.
 */
package com.qualavo.comm.ejb;

import com.qualavo.comm.common.Response;

import java.net.URL;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extending Stub supplies the delegate-backed _request, _invoke, _releaseReply and servant
 * pre/post-invoke calls that every method below relies on.
 */
public class _SessionComm_Stub
    extends Stub
    implements SessionComm
{

    /**
     * No state is set here; the stub cannot make calls until the ORB attaches a delegate to it.
     */
    public _SessionComm_Stub()
    {
    }

    /**
     * The ORB checks these repository ids to decide whether the remote object supports this
     * interface; the business interface id comes before the EJBObject id.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    public EJBHome getEJBHome()
        throws RemoteException
    {
        // Util.isLocal asks the delegate whether the target is colocated; only a non-local target
        // takes the marshalling path.
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream in = null;
                try
                {
                    in = _invoke(_request("_get_EJBHome", true));
                    // Passing the EJBHome class lets the stream return a reference typed for that
                    // interface; the ternary loads the class on first use and caches it in
                    // ejbHomeClass.
                    return (EJBHome)in.read_Object(ejbHomeClass != null ? ejbHomeClass :  (ejbHomeClass = _SessionComm_Stub.loadClass("javax.ejb.EJBHome")));
                }
                catch(ApplicationException $ex)
                {
                    in = $ex.getInputStream();
                    // An application exception reply starts with the exception's repository id,
                    // which must be read before anything else.
                    java.lang.String _id = in.read_string();
                    // This method declares no checked exception besides RemoteException, so any id
                    // the server sends is reported as unexpected.
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException ex)
                {
                    // A RemarshalException tells the stub to send the request again, so the whole
                    // method runs afresh with a new request.
                    return getEJBHome();
                }
                finally
                {
                    // The reply stream goes back to the ORB on every exit from the inner try,
                    // including the exception and retry paths.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                // Util maps the CORBA system exception to a RemoteException subclass or a runtime
                // exception that callers of an RMI interface expect.
                throw Util.mapSystemException(ex);
            }
        }
        // The servant is looked up under the EJBObject interface because getEJBHome belongs to it
        // rather than to SessionComm.
        ServantObject $so = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass :  (ejbObjectClass = _SessionComm_Stub.loadClass("javax.ejb.EJBObject")));
        // A null ServantObject means the servant cannot be called directly right now; calling the
        // method again repeats the isLocal check, which may then choose the remote path.
        if($so == null)
            return getEJBHome();
        try
        {
            EJBObject $servant = (EJBObject)$so.servant;
            EJBHome $result = $servant.getEJBHome();
            // Copying the result through the ORB gives the caller the same by-value view a remote
            // call would.
            return (EJBHome)Util.copyObject($result, _orb());
        }
        catch(Throwable $ex)
        {
            // The exception is copied before wrapping, so the caller never holds the servant's own
            // exception object; wrapException turns checked exceptions into RemoteException.
            java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject($ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Each successful preinvoke must be matched by postinvoke, which the finally
            // guarantees even when the servant throws.
            _servant_postinvoke($so);
        }
    }

    public Handle getHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
                    // Handle is an abstract interface, so the CORBA_2_3 stream's
                    // read_abstract_interface accepts it whether it arrives as an object reference
                    // or as a value.
                    return (javax.ejb.Handle)in.read_abstract_interface(handleClass != null ? handleClass :  (handleClass = _SessionComm_Stub.loadClass("javax.ejb.Handle")));
                }
                catch(ApplicationException $ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
                    java.lang.String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException ex)
                {
                    return getHandle();
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject $so = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass :  (ejbObjectClass = _SessionComm_Stub.loadClass("javax.ejb.EJBObject")));
        if($so == null)
            return getHandle();
        try
        {
            EJBObject $servant = (EJBObject)$so.servant;
            javax.ejb.Handle $result = $servant.getHandle();
            return (javax.ejb.Handle)Util.copyObject($result, _orb());
        }
        catch(Throwable $ex)
        {
            java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject($ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke($so);
        }
    }

    public Object getPrimaryKey()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream in = null;
                try
                {
                    in = _invoke(_request("_get_primaryKey", true));
                    // The primary key is typed Object, so it is read as a CORBA any that carries
                    // its own type.
                    return Util.readAny(in);
                }
                catch(ApplicationException $ex)
                {
                    in = $ex.getInputStream();
                    java.lang.String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException ex)
                {
                    return getPrimaryKey();
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject $so = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass :  (ejbObjectClass = _SessionComm_Stub.loadClass("javax.ejb.EJBObject")));
        if($so == null)
            return getPrimaryKey();
        try
        {
            EJBObject $servant = (EJBObject)$so.servant;
            java.lang.Object $result = $servant.getPrimaryKey();
            return Util.copyObject($result, _orb());
        }
        catch(Throwable $ex)
        {
            java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject($ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke($so);
        }
    }

    public Response getStream(URL url)
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    // The cast to the CORBA_2_3 output stream is needed for write_value, which
                    // sends the URL as a valuetype.
                    OutputStream out = (OutputStream)_request("getStream", true);
                    out.write_value(url, urlClass != null ? urlClass :  (urlClass = _SessionComm_Stub.loadClass("java.net.URL")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // The Response comes back as a value, using the cached Response class to
                    // unmarshal it.
                    return (com.qualavo.comm.common.Response)in.read_value(responseClass != null ? responseClass :  (responseClass = _SessionComm_Stub.loadClass("com.qualavo.comm.common.Response")));
                }
                catch(ApplicationException $ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
                    java.lang.String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException ex)
                {
                    return getStream(url);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        // getStream is a SessionComm method, so the servant is requested under that interface
        // instead of EJBObject.
        ServantObject $so = _servant_preinvoke("getStream", sessionCommClass != null ? sessionCommClass :  (sessionCommClass = _SessionComm_Stub.loadClass("com.qualavo.comm.ejb.SessionComm")));
        if($so == null)
            return getStream(url);
        try
        {
            SessionComm $servant = (SessionComm)$so.servant;
            // The argument is copied before the servant sees it, so changes the servant makes
            // cannot reach the caller's URL.
            java.net.URL $arg0 = (java.net.URL)Util.copyObject(url, _orb());
            Response $result = $servant.getStream($arg0);
            return (Response)Util.copyObject($result, _orb());
        }
        catch(Throwable $ex)
        {
            java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject($ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke($so);
        }
    }

    public boolean isIdentical(EJBObject obj)
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    // The EJBObject argument goes on the wire as a remote object reference, not as
                    // a value.
                    Util.writeRemoteObject(out, obj);
                    in = _invoke(out);
                    return in.read_boolean();
                }
                catch(ApplicationException $ex)
                {
                    in = $ex.getInputStream();
                    java.lang.String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException ex)
                {
                    return isIdentical(obj);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject $so = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass :  (ejbObjectClass = _SessionComm_Stub.loadClass("javax.ejb.EJBObject")));
        if($so == null)
            return isIdentical(obj);
        try
        {
            EJBObject $servant = (EJBObject)$so.servant;
            EJBObject objCopy = (EJBObject)Util.copyObject(obj, _orb());
            return $servant.isIdentical(objCopy);
        }
        catch(Throwable $ex)
        {
            java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject($ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke($so);
        }
    }

    public void remove()
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    // remove returns nothing, so a normal reply needs no reading and the method
                    // returns at once.
                    _invoke(_request("remove", true));
                    return;
                }
                catch(ApplicationException $ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
                    java.lang.String _id = in.read_string();
                    // RemoveException is the only checked exception remove declares; when its
                    // repository id arrives, the exception body is read as a value and rethrown
                    // unchanged.
                    if(_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass :  (removeExceptionClass = _SessionComm_Stub.loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException ex)
                {
                    // On a remarshal signal the call is resent by running remove again, then this
                    // invocation ends.
                    remove();
                    return;
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject $so = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass :  (ejbObjectClass = _SessionComm_Stub.loadClass("javax.ejb.EJBObject")));
        if($so == null)
        {
            remove();
            return;
        }
        try
        {
            EJBObject $servant = (EJBObject)$so.servant;
            $servant.remove();
        }
        catch(Throwable $ex)
        {
            java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject($ex, _orb());
            // A copied RemoveException is rethrown as is to match the declared throws clause;
            // anything else goes through wrapException.
            if(exCopy instanceof RemoveException)
                throw (RemoveException)exCopy;
            else
                throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke($so);
        }
    }

    /**
     * A missing class becomes a NoClassDefFoundError, so the lazy class lookups in every method
     * need no checked-exception handling.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * The first id names SessionComm and the second EJBObject, so the ORB treats the stub as both.
     */
    private static final String _type_ids[] = {
        "RMI:com.qualavo.comm.ejb.SessionComm:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
    };
    /**
     * The Class caches stay null until a method first needs them. A race between threads only
     * loads the same class twice before one value is kept.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class urlClass;
    static Class responseClass;
    static Class sessionCommClass;

}
