/*
 * Computes a platform-specific data directory path from the lower-cased os.name system property
 * and returns it through evaluate, wrapped by PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_46 extends Script {
  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context, InstallAction action) throws Exception {

      // Lower-casing lets the substring tests below match whatever case the JVM reports.
      String osName = System.getProperty("os.name").toLowerCase();
      if (osName.contains("windows")) {
          // On Windows the path is built under the sys.programDataDir installer variable, joined
          // with backslashes.
          return context.getVariable("sys.programDataDir") + "\\" + "InMon" + "\\" + "sFlowTrend-Pro";
          
      } else if (osName.contains("os x")) {
          // Checked after Windows, so a name such as "mac os x" lands here and gets a fixed
          // absolute path.
          return "/Library/Application Support/InMon" + "/" + "sFlowTrend-Pro";

      }
      
      // linux and other platforms
      return "/var/local/sflowtrend-pro";
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval(
      (InstallerContext) arguments[0],
      (InstallAction)arguments[1]
    ));
  }
}
