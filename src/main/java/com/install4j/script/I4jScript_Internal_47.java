/*
 * Returns the negation of the boolean installer variable sys.confirmedUpdateInstallation, wrapped
 * by PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_47 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
      if (context.getBooleanVariable("sys.confirmedUpdateInstallation")) {
          return false;
      }
      return true;
  }

  /**
   * arguments[0] and arguments[1] must be the installer context and the screen, in that order; any
   * other type throws ClassCastException.
   */
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval(
      (InstallerContext) arguments[0],
      (InstallerScreen)arguments[1]
    ));
  }
}
