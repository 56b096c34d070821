/*
 * Sets the launcherName installer variable to the local-client label when component 3346 is
 * selected and to the remote-client label otherwise.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_55 extends Script {
  private static final long serialVersionUID = 1L;

  private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
      if (context.getInstallationComponentById("3346").isSelected()) {
          context.setVariable("launcherName", "sFlowTrend-Pro local client");
          
      } else {
          context.setVariable("launcherName", "sFlowTrend-Pro remote client");
      }
  }

  /**
   * eval returns nothing, so evaluate always returns null; callers get their result only through
   * the launcherName variable written as a side effect.
   */
  protected Object evaluate(Object[] arguments) throws Exception {
    eval(
      (InstallerContext) arguments[0],
      (InstallerScreen)arguments[1],
      (FormEnvironment)arguments[2]
    );
    return null;
  }
}
