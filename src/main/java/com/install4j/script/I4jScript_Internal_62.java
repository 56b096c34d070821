/*
 * Returns true when the build-time compiler variable sys.platform is exactly "linux" or "unix".
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_62 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
      String platform = context.getCompilerVariable("sys.platform");
      // The match is case-sensitive and exact, so a value such as "Linux" would yield false.
      if (platform.equals("linux") ||
          platform.equals("unix")) {
          
          return true;
      }
      return false;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval(
      (UninstallerContext) arguments[0],
      (UninstallAction)arguments[1]
    ));
  }
}
