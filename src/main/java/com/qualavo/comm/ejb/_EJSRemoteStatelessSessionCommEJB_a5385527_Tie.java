/*
 * CORBA server skeleton for a single SessionComm remote object. _invoke maps operation names to
 * private handlers that call the wrapper set through setTarget and marshal results back. Besides
 * getStream it serves the EJBObject operations for home, handle, primary key, identity and
 * removal. The orb field follows the delegate so deactivate disconnects only when connected.
 * Classes used for value marshalling are looked up once and kept in static fields.
 */
package com.qualavo.comm.ejb;

import com.qualavo.comm.common.Response;

import java.net.URL;
import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessSessionCommEJB_a5385527_Tie extends ObjectImpl implements Tie {

     private EJSRemoteStatelessSessionCommEJB_a5385527 target = null;

     private ORB orb = null;

     /**
      * Repository ids reported by _ids for the interfaces this servant answers to.
      */
     private static final String _type_ids[] = { 
          "RMI:com.qualavo.comm.ejb.SessionComm:0000000000000000",
          "RMI:javax.ejb.EJBObject:0000000000000000",
          "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
          "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

     public String[] _ids() {
          return _type_ids;
     }

     public _EJSRemoteStatelessSessionCommEJB_a5385527_Tie() {}

     /**
      * Skipped while no delegate is set. Clearing the delegate afterwards also resets orb through
      * _set_delegate.
      */
     public void deactivate() {
          if (orb != null) {
               orb.disconnect(this);
               _set_delegate(null);
          }
     }

     public Remote getTarget() {
          return target;
     }

     public void setTarget(Remote target) {
          this.target = ((EJSRemoteStatelessSessionCommEJB_a5385527) target);
     }

     public org.omg.CORBA.Object thisObject() {
          return this;
     }

     public ORB orb() {
          return _orb();
     }

     /**
      * This only connects; orb is recorded later when _set_delegate receives a non-null delegate.
      */
     public void orb(ORB orb) {
          orb.connect(this);
     }

     public void _set_delegate(Delegate del) {
          super._set_delegate(del);
          
          if (del != null) {
               orb = _orb();
          }
          else
               orb = null;
     }

     public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh) throws SystemException {
          try {
               org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
               
               // operations are told apart by their sixth character
               switch (method.charAt(5)) {
               
                    
               case 'E':
                    if (method.equals("_get_EJBHome")) {
                         return _get_EJBHome(in, rh);
                    }
                    break;
                    
               case 'e':
                    if (method.equals("remove")) {
                         return remove(in, rh);
                    }
                    break;
                    
               case 'h':
                    if (method.equals("_get_handle")) {
                         return _get_handle(in, rh);
                    }
                    break;
                    
               case 'n':
                    if (method.equals("isIdentical")) {
                         return isIdentical(in, rh);
                    }
                    break;
                    
               case 'p':
                    if (method.equals("_get_primaryKey")) {
                         return _get_primaryKey(in, rh);
                    }
                    break;
                    
               case 'r':
                    if (method.equals("getStream")) {
                         return getStream(in, rh);
                    }
                    break;
                    
               }
               // Reached when the character matches no case or the full name differs.
               throw new BAD_OPERATION();
          }
          catch (org.omg.CORBA.SystemException ex) {
               throw ex;
          }
          catch (Throwable ex) {
               throw new UnknownException(ex);
          }
     }

     static Class removeExceptionClass;

     static Class ejbObjectClass;

     private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          // The other EJB object arrives as an object reference typed to EJBObject, and the
          // wrapper's isIdentical decides identity.
          EJBObject obj = (EJBObject) in.read_Object(ejbObjectClass != null ? ejbObjectClass
               : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
          boolean _result;
          _result = target.isIdentical(obj);
          OutputStream out = rh.createReply();
          out.write_boolean(_result);
          return out;
     }

     private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          EJBHome _result = target.getEJBHome();
          OutputStream out = rh.createReply();
          // The home is sent as a remote reference.
          Util.writeRemoteObject(out, _result);
          return out;
     }

     static Class loadClass(String className) {
          try {
               return Class.forName(className);
          }
          catch (ClassNotFoundException ex) {
               // A missing class surfaces as NoClassDefFoundError, which _invoke wraps in
               // UnknownException.
               throw new NoClassDefFoundError(ex.getMessage());
          }
     }

     private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          Handle _result = target.getHandle();
          OutputStream out = rh.createReply();
          // The handle goes out through writeAbstractObject because Handle is an abstract
          // interface type.
          Util.writeAbstractObject(out, _result);
          return out;
     }

     private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          Object _result = target.getPrimaryKey();
          OutputStream out = rh.createReply();
          // The primary key is written as a CORBA any because its type is not fixed.
          Util.writeAny(out, _result);
          return out;
     }

     static Class urlClass;

     static Class responseClass;

     private OutputStream getStream(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          // The URL argument is unmarshalled by value. target_ holds the URL, while target is the
          // wrapper it is passed to.
          URL target_ = (URL) in.read_value(urlClass != null ? urlClass
               : (urlClass = loadClass("java.net.URL")));
          Response _result = target.getStream(target_);
          org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
          // The Response is written by value with its byte body, so the client receives the body
          // rather than a remote reference.
          out.write_value(_result, responseClass != null ? responseClass
               : (responseClass = loadClass("com.qualavo.comm.common.Response")));
          return out;
     }

     private OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          try {
               target.remove();
          }
          catch (RemoveException e) {
               // A RemoveException from the wrapper becomes an exception reply carrying the
               // repository id and then the exception value. A normal return sends an empty reply.
               String id = "IDL:javax/ejb/RemoveEx:1.0";
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
               out.write_string(id);
               out.write_value(e, removeExceptionClass != null ? removeExceptionClass
                    : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
               return out;
          }
          
          return rh.createReply();
     }

}
