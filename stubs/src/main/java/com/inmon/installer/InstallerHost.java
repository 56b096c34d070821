/*
 * Stand-in for the install4j installer and uninstaller runtime. The real host is an installer built by the
 * commercial install4j compiler from its project file; this one holds the installer and compiler variables,
 * the selected installation components and the unattended flag, and runs one script as that host does.
 */
package com.inmon.installer;

import com.install4j.api.context.Context;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class InstallerHost implements InvocationHandler {
  public final Map<String, Object> variables = new TreeMap<>();
  private final Map<String, String> compilerVariables = new HashMap<>();
  private final Set<String> selectedComponents = new HashSet<>();
  private boolean unattended;

  static {
    // as an installer started with -c: Util.showErrorMessage prints instead of opening a dialog
    InstallerUtil.setConsole(true);
  }

  /** Takes NN [name=value]... [compiler:name=value]... [component:ID]... [-q] and calls the script
   *  I4jScript_Internal_NN as install4j does, with no bean and the form environment null. */
  public Object run(String... args) throws Exception {
    for (int i = 1; i < args.length; i++) {
      String arg = args[i];
      if (arg.equals("-q")) {
        unattended = true;
      } else if (arg.startsWith("component:")) {
        selectedComponents.add(arg.substring("component:".length()));
      } else if (arg.startsWith("compiler:")) {
        String[] pair = arg.substring("compiler:".length()).split("=", 2);
        compilerVariables.put(pair[0], pair[1]);
      } else {
        String[] pair = arg.split("=", 2);
        variables.put(pair[0], pair[1]);
      }
    }
    Script script = (Script) Class.forName("com.install4j.script.I4jScript_Internal_" + args[0])
        .getDeclaredConstructor().newInstance();
    // One proxy serves as both installer and uninstaller context, which install4j never hands a
    // script.
    Context context = (Context) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {InstallerContext.class, UninstallerContext.class}, this);
    return script.evaluate(context, null, new Object[] {null});
  }

  public Object invoke(Object proxy, Method method, Object[] args) {
    switch (method.getName()) {
      case "getVariable":
        return variables.get(args[0]);
      case "setVariable":
        variables.put((String) args[0], args[1]);
        return null;
      case "getBooleanVariable":
        Object value = variables.get(args[0]);
        return Boolean.TRUE.equals(value) || "true".equals(value);
      case "getCompilerVariable":
        return compilerVariables.get(args[0]);
      case "isUnattended":
        return unattended;
      case "getInstallationComponentById":
        String id = (String) args[0];
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {InstallationComponentSetup.class},
            (component, componentMethod, componentArgs) -> {
              if (componentMethod.getName().equals("isSelected")) {
                return selectedComponents.contains(id);
              }
              throw new UnsupportedOperationException(componentMethod.getName());
            });
      default:
        // Any other context method throws here, whereas install4j's own contexts implement the
        // whole interface.
        throw new UnsupportedOperationException(method.getName());
    }
  }

  public static void main(String[] args) throws Exception {
    InstallerHost host = new InstallerHost();
    Object result = host.run(args);
    System.out.println("result: " + result);
    System.out.println("variables: " + host.variables);
  }
}
