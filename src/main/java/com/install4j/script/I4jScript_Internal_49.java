/*
 * Validates the installation and data directories. It shows an error dialog and returns false if
 * the installation directory is unset or equals the data directory held in sflowtrend.homedir, and
 * returns true only when both checks pass.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_49 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
      Object installDir = context.getVariable("sys.installationDir");
      Object dataDir = context.getVariable("sflowtrend.homedir");

      String appName = context.getCompilerVariable("sys.fullName");

      if (installDir != null) {
          // equals compares the raw variable objects, so "/opt/app" and "/opt/app/" count as
          // different. A null dataDir makes this false, so the check passes.
          if (installDir.equals(dataDir)) {
              Util.showErrorMessage("Please choose a different " + appName + " data directory. This directory must be different from the installation directory.");
              return false;
          } else {
              return true;
          }
          
      } else {
          // Reached only when sys.installationDir is null; control then falls through to the final
          // return false.
          Util.showErrorMessage(appName + " installation directory is not set. Please use the back button and set the installation directory.");
      }
      return false;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval(
      (InstallerContext) arguments[0],
      (InstallerScreen)arguments[1]
    ));
  }
}
