/*
 * Action condition, identical in logic to I4jScript_Internal_56, requiring executeLauncherAction,
 * a non-unattended run and component 3346 selected.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_58 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
      if (context.getBooleanVariable("executeLauncherAction") &&
          !context.isUnattended() &&
          context.getInstallationComponentById("3346").isSelected()) {
          return true;
      }
      return false;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval(
      (InstallerContext) arguments[0],
      (InstallAction)arguments[1]
    ));
  }
}
