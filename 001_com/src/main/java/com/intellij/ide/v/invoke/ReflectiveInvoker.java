package com.intellij.ide.v.invoke;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.SessionView;
import com.intellij.ide.remote.Token;
import com.intellij.ide.dialogs.Key2;
import com.intellij.ide.async.Helper.PaidPluginController;
import com.intellij.jba.util.reflect.ReflectionException;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.Nullable;

class ReflectiveInvoker extends PaidPluginController {

  private static final String methodName;

  static {
    char[] chars = "".toCharArray();
    int index = 0;
    // Decodes the literal in place; the first character is always processed
    do {
      int key;
      switch (index % 7) {
        case 0:
          key = 102;
          break;
        case 1:
          key = 103;
          break;
        case 2:
          key = 41;
          break;
        case 3:
          key = 66;
          break;
        case 4:
          key = 111;
          break;
        case 5:
          key = 96;
          break;
        default:
          key = 63;
          break;
      }
      chars[index] = (char) (chars[index] ^ (40 ^ key));
      index++;
    } while (index < chars.length);
    methodName = new String(chars).intern();
  }

  ReflectiveInvoker(Descriptor descriptor, String pluginId, short enId, ActionContext enCtx, Key2 dlgKey, short fbId, SessionView withSession, int reqCtx, String ctxId) {
    super(descriptor, pluginId, enCtx, dlgKey, ((long) enId << 48 | (long) fbId << 48 >>> 16 | (long) reqCtx << 32 >>> 32) ^ 0x6824743519c4L, withSession, ctxId);
  }

  @Override
  @Nls
  public String resolveName(@Nullable short enId, short fbId, int reqCtx, @Nullable ActionContext enCtx) {
    try {
      long pair = (long) enId << 48 | (long) fbId << 48 >>> 16 | (long) reqCtx << 32 >>> 32;
      long argsKey = pair ^ 0x7a248dd32708L;
      long nameArgsKey = pair ^ 0x494a3e698addL;
      Token[] tokens = ActionContext.tokens();
      ActionContext context = enCtx;
      // Without tokens, a statically held context replaces the given one
      if (tokens == null) {
        if (context == null) {
          return null;
        }
        context = (ActionContext) ArgumentPacker.resolveField(361064910284383088L, pair).get(null);
      }
      try {
        Object[] args = ArgumentPacker.pack(argsKey);
        Method getter = ArgumentPacker.resolveMethod(556400817631671065L, pair);
        String name;
        try {
          name = (String) getter.invoke(context, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object other = tokens;
        if (reqCtx > 0) {
          if (other != null) {
            return name;
          }
          Object[] otherArgs = ArgumentPacker.pack(argsKey);
          Method otherGetter = ArgumentPacker.resolveMethod(556400817631671065L, pair);
          try {
            other = otherGetter.invoke(enCtx, otherArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        String otherName = (String) other;
        // The name read through the resolved context must match the other one
        if (!name.equals(otherName)) {
          return null;
        }
      } catch (ReflectionException e) {
        throw wrap(e);
      }
      try {
        Object[] nameArgs = ArgumentPacker.pack(nameArgsKey, methodName, new Object[0]);
        Method lookup = ArgumentPacker.resolveMethod(551819427205685527L, pair);
        try {
          return (String) lookup.invoke(null, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (ReflectionException e) {
        throw wrap(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static ReflectionException wrap(ReflectionException exception) {
    return exception;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
