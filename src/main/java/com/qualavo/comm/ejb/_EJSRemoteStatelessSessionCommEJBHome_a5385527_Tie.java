/*
 * CORBA server skeleton that receives requests for the SessionComm home and forwards them to the
 * home wrapper set through setTarget. _invoke picks a private handler from the operation name.
 * Each handler unmarshals any argument, calls the wrapper, and writes either a normal reply or an
 * exception reply for CreateException and RemoveException. The orb field mirrors the current
 * delegate, and classes needed for value marshalling are loaded on first use and cached in static
 * fields.
 */
package com.qualavo.comm.ejb;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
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

public class _EJSRemoteStatelessSessionCommEJBHome_a5385527_Tie extends ObjectImpl implements Tie {

     private EJSRemoteStatelessSessionCommEJBHome_a5385527 target = null;

     private ORB orb = null;

     /**
      * Repository ids returned by _ids, naming the interfaces this servant reports that it
      * supports.
      */
     private static final String _type_ids[] = { 
          "RMI:com.qualavo.comm.ejb.SessionCommHome:0000000000000000",
          "RMI:javax.ejb.EJBHome:0000000000000000",
          "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
          "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
          "RMI:javax.ejb.EJBObject:0000000000000000" };

     public String[] _ids() {
          return _type_ids;
     }

     public _EJSRemoteStatelessSessionCommEJBHome_a5385527_Tie() {}

     /**
      * Does nothing until a delegate is set. After disconnecting it clears the delegate, which
      * through _set_delegate resets orb to null.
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
          this.target = ((EJSRemoteStatelessSessionCommEJBHome_a5385527) target);
     }

     public org.omg.CORBA.Object thisObject() {
          return this;
     }

     public ORB orb() {
          return _orb();
     }

     /**
      * This only connects; the orb field is filled when _set_delegate is called with a non-null
      * delegate.
      */
     public void orb(ORB orb) {
          orb.connect(this);
     }

     /**
      * Keeping orb in step with the delegate is what lets deactivate tell whether the servant is
      * still connected.
      */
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
               
               // Switching on name length narrows the candidates before the exact equals check.
               // For example, "create" has length 6. Both remove operations share length 24, so
               // equals tells them apart.
               switch (method.length()) {
               
                    
               case 16:
                    if (method.equals("_get_EJBMetaData")) {
                         return _get_EJBMetaData(in, rh);
                    }
                    break;
                    
               case 6:
                    if (method.equals("create")) {
                         return create(in, rh);
                    }
                    break;
                    
               case 15:
                    if (method.equals("_get_homeHandle")) {
                         return _get_homeHandle(in, rh);
                    }
                    break;
                    
               case 24:
                    if (method.equals("remove__java_lang_Object")) {
                         return remove__java_lang_Object(in, rh);
                    }
                    else if (method.equals("remove__javax_ejb_Handle")) {
                         return remove__javax_ejb_Handle(in, rh);
                    }
                    break;
                    
               }
               // Names that match no length, or match a length but not a name, end here as
               // BAD_OPERATION.
               throw new BAD_OPERATION();
          }
          catch (org.omg.CORBA.SystemException ex) {
               // CORBA system exceptions, including that BAD_OPERATION, propagate unchanged. Any
               // other Throwable from a handler is wrapped in UnknownException.
               throw ex;
          }
          catch (Throwable ex) {
               throw new UnknownException(ex);
          }
     }

     private OutputStream create(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          SessionComm _result;
          
          try {
               _result = target.create();
          }
          catch (CreateException e) {
               // A CreateException is sent as an exception reply: first the repository id string,
               // then the exception itself as a value.
               String id = "IDL:javax/ejb/CreateEx:1.0";
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
               out.write_string(id);
               out.write_value(e, createExceptionClass != null ? createExceptionClass
                    : (createExceptionClass = loadClass("javax.ejb.CreateException")));
               return out;
          }
          
          OutputStream out = rh.createReply();
          // The new SessionComm is written as a remote object reference.
          Util.writeRemoteObject(out, _result);
          return out;
     }

     static Class ejbMetaDataClass;

     private OutputStream _get_EJBMetaData(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          EJBMetaData _result;
          _result = target.getEJBMetaData();
          org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
          // The metadata is marshalled by value, so it is cast to Serializable for write_value.
          out.write_value((Serializable) _result, ejbMetaDataClass != null ? ejbMetaDataClass
               : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
          return out;
     }

     private OutputStream _get_homeHandle(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          HomeHandle _result;
          _result = target.getHomeHandle();
          OutputStream out = rh.createReply();
          // A HomeHandle is written through writeAbstractObject because it is declared as an
          // abstract interface type.
          Util.writeAbstractObject(out, _result);
          return out;
     }

     private OutputStream remove__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          // The primary key arrives as a CORBA any, so its type is not fixed by the signature.
          java.lang.Object primaryKey = Util.readAny(in);
          try {
               target.remove(primaryKey);
          }
          catch (RemoveException e) {
               String id = "IDL:javax/ejb/RemoveEx:1.0";
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
               out.write_string(id);
               out.write_value(e, removeExceptionClass != null ? removeExceptionClass
                    : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
               return out;
          }
          
          // A successful remove returns an empty normal reply.
          return rh.createReply();
     }

     /**
      * These static class caches start null and are filled by loadClass the first time a handler
      * needs each class.
      */
     static Class handleClass;

     static Class removeExceptionClass;

     static Class createExceptionClass;

     private OutputStream remove__javax_ejb_Handle(org.omg.CORBA_2_3.portable.InputStream in,
          ResponseHandler rh) throws Throwable {
          // The Handle is read as an abstract interface, matching how handles are written in
          // _get_homeHandle.
          Handle handle = (Handle) in.read_abstract_interface(handleClass != null ? handleClass
               : (handleClass = loadClass("javax.ejb.Handle")));
          try {
               target.remove(handle);
          }
          catch (RemoveException e) {
               String id = "IDL:javax/ejb/RemoveEx:1.0";
               org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
               out.write_string(id);
               out.write_value(e, removeExceptionClass != null ? removeExceptionClass
                    : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
               return out;
          }
          
          return rh.createReply();
     }

     /**
      * Turns a missing class into NoClassDefFoundError. _invoke wraps that error in
      * UnknownException like any other non-CORBA Throwable.
      */
     static Class loadClass(String className) {
          try {
               return Class.forName(className);
          }
          catch (ClassNotFoundException ex) {
               throw new NoClassDefFoundError(ex.getMessage());
          }
     }

}
