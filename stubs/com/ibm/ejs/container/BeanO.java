// Stand-in for the application server's bean instance holder (see EJSContainer); the generated
// code only passes it along.
package com.ibm.ejs.container;

public class BeanO {
}
