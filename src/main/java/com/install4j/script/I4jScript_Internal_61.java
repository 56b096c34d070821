/*
 * Returns true when the sflowtrend.homedir variable holds any non-null value, and false otherwise.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_61 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(UninstallerContext context, UninstallerScreen screen) throws Exception {
      if (context.getVariable("sflowtrend.homedir") != null) {
          return true;
      }
      return false;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval(
      (UninstallerContext) arguments[0],
      (UninstallerScreen)arguments[1]
    ));
  }
}
