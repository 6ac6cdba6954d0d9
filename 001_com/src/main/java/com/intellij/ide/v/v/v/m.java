package com.intellij.ide.v.v.v;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.intellij.b.a.p;
import com.intellij.ide.async.D;
import com.intellij.ide.v.g;
import com.intellij.ide.v.r;
import com.intellij.ide.eventlog.E;
import com.intellij.ide.dialogs.c;
import com.intellij.ide.dialogs.i;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class m extends Y
{
  @NotNull protected final r L;
  protected final i p;

  private boolean I;

  private static final String[] k;
  private static final String[] l;

  // Decodes the encrypted string table once at class load.
  static
  {
    String[] instance = new String[14];
    int n = 0;
    String message = "";
    int length = message.length();
    char key = '>';
    int h = -1;
    outer:
    while(true)
    {
      int alt_h = 40;
      h++;
      String piece = message.substring(h, h + key);
      int mode = -1;
      while(true)
      {
        char[] chars = piece.toCharArray();
        int index = 0;
        do
        {
          int salt;
          switch(index % 7)
          {
            case 0:
              salt = 107;
              break;
            case 1:
              salt = 94;
              break;
            case 2:
              salt = 80;
              break;
            case 3:
              salt = 118;
              break;
            case 4:
              salt = 85;
              break;
            case 5:
              salt = 48;
              break;
            default:
              salt = 66;
              break;
          }
          chars[index] = (char)(chars[index] ^ (alt_h ^ salt));
          index++;
        }
        while(index < chars.length);
        String decoded = new String(chars).intern();
        switch(mode)
        {
          case 0:
            instance[n++] = decoded;
            if((h += key) < length)
            {
              key = message.charAt(h);
              break;
            }
            k = instance;
            l = new String[14];
            break outer;
          default:
            instance[n++] = decoded;
            if((h += key) < length)
            {
              key = message.charAt(h);
              continue outer;
            }
            message = "";
            length = message.length();
            key = '\u0007';
            h = -1;
            break;
        }
        alt_h = 2;
        h++;
        piece = message.substring(h, h + key);
        mode = 0;
      }
    }
  }

  protected m(@NotNull r remote,
              @NotNull g newContext,
              @NotNull i model,
              @NotNull long typeId,
              @NotNull c lifetime)
  {
    super((short)(int)((typeId ^ 0x654147f95423L) >>> 48),
      lifetime,
      (short)(int)((typeId ^ 0x654147f95423L) << 16 >>> 48),
      (int)((typeId ^ 0x654147f95423L) << 32 >>> 32));
    long setKey = typeId ^ 0x2c030773ad9eL;
    long bindKey = typeId ^ 0x791e07042882L;
    long mergeKey = typeId ^ 0x4c572e1cc888L;
    long listenKey = typeId ^ 0x432ad7121b5fL;
    long mapKey = typeId ^ 0x397d7628bb87L;
    if(remote == null) a(0);
    if(newContext == null) a(1);
    if(model == null) a(2);
    if(lifetime == null) a(3);
    try
    {
      L = remote;
      p = model;
      Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(3394371170900458465L, typeId).get(null), null, setKey);
      Method method = ArgumentPacker.resolveMethod(3393225478459860594L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(3449799719382793377L, typeId).get(null), null, setKey);
      method = ArgumentPacker.resolveMethod(3393225478459860594L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(3394760007127818092L, typeId).get(null), bindKey, null);
      method = ArgumentPacker.resolveMethod(3412787937191044552L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(3392282622738967688L, typeId).get(null),
        ArgumentPacker.resolveField(3449799719382793377L, typeId).get(null),
        ArgumentPacker.resolveField(3394371170900458465L, typeId).get(null),
        (BiFunction<v, v, v>)(Base, Data) ->
        {
          try
          {
            long lambdaKey = 61717906876536L;
            int flag = J.v();
            if(flag == 0)
            {
              return Data;
            }
            if(Data != null)
            {
              ArgumentPacker.resolveField(7804166042990857655L, lambdaKey).setBoolean(this, true);
              return Data;
            }
            ArgumentPacker.resolveField(7804166042990857655L, lambdaKey).setBoolean(this, false);
            return Base;
          }
          catch(IllegalArgumentException error)
          {
            throw a(error);
          }
          catch(Throwable thrown)
          {
            throw rethrow$(thrown);
          }
        },
        mergeKey);
      method = ArgumentPacker.resolveMethod(3457074550217283879L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(listenKey,
        ArgumentPacker.resolveField(3392282622738967688L, typeId).get(null),
        (Consumer<v>)(Data) ->
        {
          try
          {
            long lambdaKey = 67456493081840L;
            long argKey = lambdaKey ^ 0x2611442c5402L;
            if(Data != null)
            {
              return;
            }
            J mode;
            if(ArgumentPacker.resolveField(-3403046956010409665L, lambdaKey).getBoolean(this))
            {
              mode = (J)ArgumentPacker.resolveField(-2988366455151082883L, lambdaKey).get(null);
            }
            else
            {
              mode = (J)ArgumentPacker.resolveField(-2991467109595069123L, lambdaKey).get(null);
            }
            Object[] callArgs = ArgumentPacker.pack(mode, null, argKey);
            Method target = ArgumentPacker.resolveMethod(-2987255949762732050L, lambdaKey);
            try
            {
              target.invoke(this, callArgs);
            }
            catch(InvocationTargetException error)
            {
              throw error.getTargetException();
            }
          }
          catch(IllegalArgumentException error)
          {
            throw a(error);
          }
          catch(Throwable thrown)
          {
            throw rethrow$(thrown);
          }
        });
      method = ArgumentPacker.resolveMethod(3397105157065567161L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(3387777650834965915L, typeId).get(null),
        mapKey,
        ArgumentPacker.resolveField(3392961604743887804L, typeId).get(null),
        (Function<g, X>)this::b);
      method = ArgumentPacker.resolveMethod(3458716735669712228L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(3392995216134121173L, typeId).get(null), bindKey, null);
      method = ArgumentPacker.resolveMethod(3412787937191044552L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(listenKey,
        ArgumentPacker.resolveField(3387777650834965915L, typeId).get(null),
        (Consumer<X>)(Data) ->
        {
          try
          {
            long lambdaKey = 9285684467199L;
            long checkKey = lambdaKey ^ 0x5dfa0d5e6eccL;
            long valueKey = lambdaKey ^ 0x12688c0211bdL;
            long bindArgKey = lambdaKey ^ 0x462449f99011L;
            int flag = J.b();
            Object value = Data;
            if(flag == 0)
            {
              Object[] callArgs = ArgumentPacker.pack(checkKey);
              Method target = ArgumentPacker.resolveMethod(-7525836623895351433L, lambdaKey);
              boolean skip;
              try
              {
                skip = (Boolean)target.invoke(value, callArgs);
              }
              catch(InvocationTargetException error)
              {
                throw error.getTargetException();
              }
              if(skip)
              {
                return;
              }
              callArgs = ArgumentPacker.pack(valueKey);
              target = ArgumentPacker.resolveMethod(-7525769684903677399L, lambdaKey);
              try
              {
                value = target.invoke(Data, callArgs);
              }
              catch(InvocationTargetException error)
              {
                throw error.getTargetException();
              }
            }
            if(value != null)
            {
              Object[] callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-7528496756892656058L, lambdaKey).get(null), bindArgKey, null);
              Method target = ArgumentPacker.resolveMethod(-7507615244303262373L, lambdaKey);
              try
              {
                target.invoke(this, callArgs);
              }
              catch(InvocationTargetException error)
              {
                throw error.getTargetException();
              }
            }
          }
          catch(IllegalArgumentException error)
          {
            throw a(error);
          }
          catch(Throwable thrown)
          {
            throw rethrow$(thrown);
          }
        });
      method = ArgumentPacker.resolveMethod(3397105157065567161L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(3358073186016770181L, typeId).get(null),
        mapKey,
        ArgumentPacker.resolveField(3392995216134121173L, typeId).get(null),
        (Function<p, Runnable>)(Data) ->
        {
          long lambdaKey = 126645492634764L;
          try
          {
            return Data != null ? () ->
            {
              try
              {
                long runKey = 53439380787412L;
                Object[] callArgs = ArgumentPacker.pack(runKey ^ 0x3ad0219458e6L);
                Method target = ArgumentPacker.resolveMethod(1504900505381726610L, runKey);
                try
                {
                  target.invoke(this, callArgs);
                }
                catch(InvocationTargetException error)
                {
                  throw error.getTargetException();
                }
              }
              catch(Throwable thrown)
              {
                throw rethrow$(thrown);
              }
            } : null;
          }
          catch(IllegalArgumentException error)
          {
            throw a(error);
          }
        });
      method = ArgumentPacker.resolveMethod(3458716735669712228L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(3392961604743887804L, typeId).get(null), bindKey, newContext);
      method = ArgumentPacker.resolveMethod(3412787937191044552L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(3455899002502927040L, typeId).get(null),
        mapKey,
        ArgumentPacker.resolveField(3392961604743887804L, typeId).get(null),
        (Function<g, String>)(Data) ->
        {
          try
          {
            long lambdaKey = 28947788898020L;
            Object[] callArgs = ArgumentPacker.pack(Data, lambdaKey ^ 0x80d1b0587f5L, model);
            Method target = ArgumentPacker.resolveMethod(-7290743621203736056L, lambdaKey);
            try
            {
              return (String)target.invoke(null, callArgs);
            }
            catch(InvocationTargetException error)
            {
              throw error.getTargetException();
            }
          }
          catch(Throwable thrown)
          {
            throw rethrow$(thrown);
          }
        });
      method = ArgumentPacker.resolveMethod(3458716735669712228L, typeId);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
    }
    catch(Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  protected final X<p> b(@NotNull g model)
  {
    try
    {
      long key = 63262535906507L;
      long lookupKey = key ^ 0x237ab50fae44L;
      int flag = J.b();
      if(flag == 0 && model == null)
      {
        Object[] reportArgs = ArgumentPacker.pack(4);
        Method report = ArgumentPacker.resolveMethod(-1081222438762208600L, key);
        try
        {
          report.invoke(null, reportArgs);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
      }
      Object[] args = ArgumentPacker.pack(model, ArgumentPacker.resolveField(-667728629749357750L, key).get(this), lookupKey);
      Method method = ArgumentPacker.resolveMethod(-645303362571644434L, key);
      Object resolved;
      try
      {
        resolved = method.invoke(null, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(resolved);
      method = ArgumentPacker.resolveMethod(-668160740946961368L, key);
      try
      {
        return (X)method.invoke(null, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
    }
    catch(Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  @Nullable
  public static p b(@NotNull g model, @NotNull i entity, long contextIds)
  {
    try
    {
      long argKey = contextIds ^ 0x343e2bc41892L;
      int flag = J.b();
      if(model == null)
      {
        Object[] reportArgs = ArgumentPacker.pack(5);
        Method report = ArgumentPacker.resolveMethod(6825938133120060652L, contextIds);
        try
        {
          report.invoke(null, reportArgs);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
      }
      Object result = entity;
      if(flag == 0)
      {
        if(result == null)
        {
          Object[] reportArgs = ArgumentPacker.pack(6);
          Method report = ArgumentPacker.resolveMethod(6825938133120060652L, contextIds);
          try
          {
            report.invoke(null, reportArgs);
          }
          catch(InvocationTargetException error)
          {
            throw error.getTargetException();
          }
        }
        Object[] args = ArgumentPacker.pack(model, argKey);
        Method method = ArgumentPacker.resolveMethod(6383094304999924810L, contextIds);
        Object source;
        try
        {
          source = method.invoke(entity, args);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
        args = ArgumentPacker.pack(source);
        method = ArgumentPacker.resolveMethod(6401996982282402860L, contextIds);
        Object wrapped;
        try
        {
          wrapped = method.invoke(null, args);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
        args = ArgumentPacker.pack((Function<D, p>)descriptor ->
        {
          try
          {
            long lambdaKey = 66092615985016L;
            Object[] callArgs = ArgumentPacker.pack(lambdaKey ^ 0x51c81cda9b78L);
            Method target = ArgumentPacker.resolveMethod(-1872931124320872583L, lambdaKey);
            try
            {
              return (p)target.invoke(descriptor, callArgs);
            }
            catch(InvocationTargetException error)
            {
              throw error.getTargetException();
            }
          }
          catch(Throwable thrown)
          {
            throw rethrow$(thrown);
          }
        });
        method = ArgumentPacker.resolveMethod(6402057538178068760L, contextIds);
        Object mapped;
        try
        {
          mapped = method.invoke(wrapped, args);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
        args = ArgumentPacker.pack(null);
        method = ArgumentPacker.resolveMethod(6456787481991815706L, contextIds);
        try
        {
          result = method.invoke(mapped, args);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
      }
      return (p)result;
    }
    catch(Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  protected static String b(g value, @NotNull long obj, @NotNull i type)
  {
    try
    {
      int flag = J.b();
      Object result = type;
      if(obj >= 0L)
      {
        if(flag == 0)
        {
          if(result == null)
          {
            Object[] reportArgs = ArgumentPacker.pack(7);
            Method report = ArgumentPacker.resolveMethod(2099964113315057522L, obj);
            try
            {
              report.invoke(null, reportArgs);
            }
            catch(InvocationTargetException error)
            {
              throw error.getTargetException();
            }
          }
          result = type;
        }
        Object[] args = ArgumentPacker.pack(value);
        Method method = ArgumentPacker.resolveMethod(1955526371348994861L, obj);
        try
        {
          result = method.invoke(result, args);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
      }
      return (String)result;
    }
    catch(Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  private void X(long key)
  {
    try
    {
      long valueKey = key ^ 0x6e931f257e08L;
      long bindKey = key ^ 0x441fc6ce4ddcL;
      Object property = ArgumentPacker.resolveField(5358703919625986245L, key).get(null);
      Object[] args = ArgumentPacker.pack(valueKey, ArgumentPacker.resolveField(5352644902252200843L, key).get(null));
      Method method = ArgumentPacker.resolveMethod(5367541891037790156L, key);
      Object value;
      try
      {
        value = method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack((p)value);
      method = ArgumentPacker.resolveMethod(5351125848577482961L, key);
      Object converted;
      try
      {
        converted = method.invoke(null, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(property, bindKey, converted);
      method = ArgumentPacker.resolveMethod(5332989345136165014L, key);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(5352644902252200843L, key).get(null), bindKey, null);
      method = ArgumentPacker.resolveMethod(5332989345136165014L, key);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
    }
    catch(Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  boolean p(long key)
  {
    try
    {
      long valueKey = key ^ 0x756740aa64eeL;
      long otherKey = key ^ 0x67534b2675ebL;
      Object[] args = ArgumentPacker.pack(valueKey, ArgumentPacker.resolveField(5813617634512012292L, key).get(null));
      Method method = ArgumentPacker.resolveMethod(5808320931572671786L, key);
      Object value;
      try
      {
        value = method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      g current = (g)value;
      Object state = ArgumentPacker.resolveField(5811024978371462485L, key).get(this);
      args = ArgumentPacker.pack(otherKey);
      method = ArgumentPacker.resolveMethod(5822351182917733384L, key);
      g other;
      try
      {
        other = (g)method.invoke(state, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      return current.equals(other);
    }
    catch(Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  public boolean a(long key)
  {
    try
    {
      long argKey = key ^ 0x7ac86b5cabb3L;
      int flag = J.v();
      Object[] args = ArgumentPacker.pack(argKey);
      Method method = ArgumentPacker.resolveMethod(-354095444788129799L, key);
      boolean result;
      try
      {
        result = (Boolean)method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
      if(key > 0L && flag != 0)
      {
        if(!result)
        {
          return false;
        }
        Object state = ArgumentPacker.resolveField(-353863868001702957L, key).get(this);
        args = ArgumentPacker.pack();
        method = ArgumentPacker.resolveMethod(-358810863508282266L, key);
        try
        {
          result = (Boolean)method.invoke(state, args);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
      }
      return result;
    }
    catch(Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  void b(@NotNull long key, @NotNull E event)
  {
    try
    {
      long checkKey = key ^ 0x2b0de28b1d1L;
      long sendKey = key ^ 0x5d5b4769e6ebL;
      int flag = J.v();
      if(event == null)
      {
        Object[] reportArgs = ArgumentPacker.pack(8);
        Method report = ArgumentPacker.resolveMethod(-1787766959431764634L, key);
        try
        {
          report.invoke(null, reportArgs);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
      }
      if(key <= 0L)
      {
        return;
      }
      if(flag != 0)
      {
        Object[] args = ArgumentPacker.pack(checkKey);
        Method method = ArgumentPacker.resolveMethod(-2201001925080132197L, key);
        boolean ready;
        try
        {
          ready = (Boolean)method.invoke(this, args);
        }
        catch(InvocationTargetException error)
        {
          throw error.getTargetException();
        }
        if(!ready)
        {
          return;
        }
      }
      Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(-2206557369910505461L, key).get(null), sendKey, event);
      Method method = ArgumentPacker.resolveMethod(-2218712445110752351L, key);
      try
      {
        method.invoke(this, args);
      }
      catch(InvocationTargetException error)
      {
        throw error.getTargetException();
      }
    }
    catch(Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  // Reports a null argument passed to a @NotNull parameter.
  private static void a(int level)
  {
    long key = 117512955330362L;
    int flag = J.b();
    String format = d(1644928500 - (char) -17006, -1644928500 - -(char) -13915, (int)key);
    Object[] argArray = new Object[3];
    if(flag == 0)
    {
      switch(level)
      {
        case 1:
          argArray[0] = d(1644928500 - (char) -17004, -1644928500 - -(char) -15189, (int)key);
          break;
        case 2:
          argArray[0] = d(1644928500 - (char) -17005, -1644928500 - -(char) -8989, (int)key);
          break;
        case 3:
          argArray[0] = d(1644928500 - (char) -17010, 1644928500 - (char) -7408, (int)key);
          break;
        case 4:
        case 5:
          argArray[0] = d(1644928500 - (char) -17011, 1644928500 - (char) -17628, (int)key);
          break;
        case 6:
        case 7:
          argArray[0] = d(1644928500 - (char) -17008, 1644928500 - (char) -21924, (int)key);
          break;
        case 8:
          argArray[0] = d(1644928500 - (char) -17009, 1644928500 - (char) -12127, (int)key);
          break;
        default:
          argArray[0] = d(1644928500 - (char) -17007, 1644928500 - (char) -215, (int)key);
          break;
      }
    }
    argArray[1] = d(1644928500 - (char) -17014, -1644928500 - -(char) -1856, (int)key);
    if(flag == 0)
    {
      switch(level)
      {
        case 4:
          argArray[2] = d(1644928500 - (char) -17012, 1644928500 - (char) -5786, (int)key);
          break;
        case 5:
        case 6:
          argArray[2] = d(1644928500 - (char) -17013, -1644928500 - -(char) -6850, (int)key);
          break;
        case 7:
          argArray[2] = d(1644928500 - (char) -17018, 1644928500 - (char) -13815, (int)key);
          break;
        case 8:
          argArray[2] = d(1644928500 - (char) -17019, -1644928500 - -(char) -5191, (int)key);
          break;
        default:
          argArray[2] = d(1644928500 - (char) -17015, 1644928500 - (char) -8699, (int)key);
          break;
      }
    }
    throw new IllegalArgumentException(String.format(format, argArray));
  }

  private static IllegalArgumentException a(IllegalArgumentException error)
  {
    return error;
  }

  // Decodes one entry of the string table and caches it.
  private static String d(int length, int seed, int start)
  {
    int h = (length ^ start ^ 0xffff9f58) & 0xffff;
    if(l[h] == null)
    {
      char[] result = k[h].toCharArray();
      int offset;
      switch(result[0] & 0xff)
      {
      case 0:
        offset = 235;
        break;
      case 1:
        offset = 186;
        break;
      case 2:
        offset = 106;
        break;
      case 3:
        offset = 82;
        break;
      case 4:
        offset = 247;
        break;
      case 5:
        offset = 124;
        break;
      case 6:
        offset = 15;
        break;
      case 7:
        offset = 102;
        break;
      case 8:
        offset = 163;
        break;
      case 9:
        offset = 228;
        break;
      case 10:
        offset = 240;
        break;
      case 11:
        offset = 192;
        break;
      case 12:
        offset = 116;
        break;
      case 13:
        offset = 125;
        break;
      case 14:
        offset = 38;
        break;
      case 15:
        offset = 135;
        break;
      case 16:
        offset = 61;
        break;
      case 17:
        offset = 222;
        break;
      case 18:
        offset = 5;
        break;
      case 19:
        offset = 108;
        break;
      case 20:
        offset = 201;
        break;
      case 21:
        offset = 145;
        break;
      case 22:
        offset = 207;
        break;
      case 23:
        offset = 239;
        break;
      case 24:
        offset = 22;
        break;
      case 25:
        offset = 183;
        break;
      case 26:
        offset = 90;
        break;
      case 27:
        offset = 111;
        break;
      case 28:
        offset = 30;
        break;
      case 29:
        offset = 236;
        break;
      case 30:
        offset = 223;
        break;
      case 31:
        offset = 12;
        break;
      case 32:
        offset = 245;
        break;
      case 33:
        offset = 73;
        break;
      case 34:
        offset = 39;
        break;
      case 35:
        offset = 250;
        break;
      case 36:
        offset = 122;
        break;
      case 37:
        offset = 35;
        break;
      case 38:
        offset = 202;
        break;
      case 39:
        offset = 114;
        break;
      case 40:
        offset = 20;
        break;
      case 41:
        offset = 224;
        break;
      case 42:
        offset = 165;
        break;
      case 43:
        offset = 46;
        break;
      case 44:
        offset = 100;
        break;
      case 45:
        offset = 190;
        break;
      case 46:
        offset = 159;
        break;
      case 47:
        offset = 37;
        break;
      case 48:
        offset = 8;
        break;
      case 49:
        offset = 27;
        break;
      case 50:
        offset = 180;
        break;
      case 51:
        offset = 21;
        break;
      case 52:
        offset = 253;
        break;
      case 53:
        offset = 103;
        break;
      case 54:
        offset = 150;
        break;
      case 55:
        offset = 254;
        break;
      case 56:
        offset = 164;
        break;
      case 57:
        offset = 44;
        break;
      case 58:
        offset = 234;
        break;
      case 59:
        offset = 233;
        break;
      case 60:
        offset = 156;
        break;
      case 61:
        offset = 72;
        break;
      case 62:
        offset = 188;
        break;
      case 63:
        offset = 33;
        break;
      case 64:
        offset = 167;
        break;
      case 65:
        offset = 161;
        break;
      case 66:
        offset = 252;
        break;
      case 67:
        offset = 166;
        break;
      case 68:
        offset = 204;
        break;
      case 69:
        offset = 1;
        break;
      case 70:
        offset = 6;
        break;
      case 71:
        offset = 74;
        break;
      case 72:
        offset = 2;
        break;
      case 73:
        offset = 97;
        break;
      case 74:
        offset = 24;
        break;
      case 75:
        offset = 255;
        break;
      case 76:
        offset = 94;
        break;
      case 77:
        offset = 10;
        break;
      case 78:
        offset = 197;
        break;
      case 79:
        offset = 227;
        break;
      case 80:
        offset = 154;
        break;
      case 81:
        offset = 203;
        break;
      case 82:
        offset = 115;
        break;
      case 83:
        offset = 13;
        break;
      case 84:
        offset = 195;
        break;
      case 85:
        offset = 112;
        break;
      case 86:
        offset = 28;
        break;
      case 87:
        offset = 251;
        break;
      case 88:
        offset = 75;
        break;
      case 89:
        offset = 179;
        break;
      case 90:
        offset = 212;
        break;
      case 91:
        offset = 242;
        break;
      case 92:
        offset = 117;
        break;
      case 93:
        offset = 144;
        break;
      case 94:
        offset = 194;
        break;
      case 95:
        offset = 62;
        break;
      case 96:
        offset = 146;
        break;
      case 97:
        offset = 91;
        break;
      case 98:
        offset = 42;
        break;
      case 99:
        offset = 29;
        break;
      case 100:
        offset = 196;
        break;
      case 101:
        offset = 152;
        break;
      case 102:
        offset = 151;
        break;
      case 103:
        offset = 128;
        break;
      case 104:
        offset = 23;
        break;
      case 105:
        offset = 126;
        break;
      case 106:
        offset = 226;
        break;
      case 107:
        offset = 172;
        break;
      case 108:
        offset = 14;
        break;
      case 109:
        offset = 189;
        break;
      case 110:
        offset = 200;
        break;
      case 111:
        offset = 160;
        break;
      case 112:
        offset = 11;
        break;
      case 113:
        offset = 241;
        break;
      case 114:
        offset = 25;
        break;
      case 115:
        offset = 26;
        break;
      case 116:
        offset = 66;
        break;
      case 117:
        offset = 0;
        break;
      case 118:
        offset = 31;
        break;
      case 119:
        offset = 138;
        break;
      case 120:
        offset = 86;
        break;
      case 121:
        offset = 149;
        break;
      case 122:
        offset = 191;
        break;
      case 123:
        offset = 173;
        break;
      case 124:
        offset = 87;
        break;
      case 125:
        offset = 157;
        break;
      case 126:
        offset = 185;
        break;
      case 127:
        offset = 176;
        break;
      case 128:
        offset = 80;
        break;
      case 129:
        offset = 64;
        break;
      case 130:
        offset = 143;
        break;
      case 131:
        offset = 181;
        break;
      case 132:
        offset = 93;
        break;
      case 133:
        offset = 133;
        break;
      case 134:
        offset = 88;
        break;
      case 135:
        offset = 85;
        break;
      case 136:
        offset = 49;
        break;
      case 137:
        offset = 232;
        break;
      case 138:
        offset = 231;
        break;
      case 139:
        offset = 104;
        break;
      case 140:
        offset = 182;
        break;
      case 141:
        offset = 76;
        break;
      case 142:
        offset = 65;
        break;
      case 143:
        offset = 216;
        break;
      case 144:
        offset = 18;
        break;
      case 145:
        offset = 78;
        break;
      case 146:
        offset = 77;
        break;
      case 147:
        offset = 193;
        break;
      case 148:
        offset = 244;
        break;
      case 149:
        offset = 169;
        break;
      case 150:
        offset = 208;
        break;
      case 151:
        offset = 174;
        break;
      case 152:
        offset = 184;
        break;
      case 153:
        offset = 215;
        break;
      case 154:
        offset = 43;
        break;
      case 155:
        offset = 98;
        break;
      case 156:
        offset = 148;
        break;
      case 157:
        offset = 7;
        break;
      case 158:
        offset = 210;
        break;
      case 159:
        offset = 142;
        break;
      case 160:
        offset = 113;
        break;
      case 161:
        offset = 139;
        break;
      case 162:
        offset = 129;
        break;
      case 163:
        offset = 147;
        break;
      case 164:
        offset = 50;
        break;
      case 165:
        offset = 3;
        break;
      case 166:
        offset = 40;
        break;
      case 167:
        offset = 187;
        break;
      case 168:
        offset = 16;
        break;
      case 169:
        offset = 109;
        break;
      case 170:
        offset = 219;
        break;
      case 171:
        offset = 57;
        break;
      case 172:
        offset = 17;
        break;
      case 173:
        offset = 51;
        break;
      case 174:
        offset = 47;
        break;
      case 175:
        offset = 136;
        break;
      case 176:
        offset = 130;
        break;
      case 177:
        offset = 199;
        break;
      case 178:
        offset = 141;
        break;
      case 179:
        offset = 213;
        break;
      case 180:
        offset = 132;
        break;
      case 181:
        offset = 218;
        break;
      case 182:
        offset = 110;
        break;
      case 183:
        offset = 153;
        break;
      case 184:
        offset = 119;
        break;
      case 185:
        offset = 131;
        break;
      case 186:
        offset = 121;
        break;
      case 187:
        offset = 41;
        break;
      case 188:
        offset = 92;
        break;
      case 189:
        offset = 225;
        break;
      case 190:
        offset = 63;
        break;
      case 191:
        offset = 229;
        break;
      case 192:
        offset = 123;
        break;
      case 193:
        offset = 84;
        break;
      case 194:
        offset = 101;
        break;
      case 195:
        offset = 137;
        break;
      case 196:
        offset = 105;
        break;
      case 197:
        offset = 248;
        break;
      case 198:
        offset = 96;
        break;
      case 199:
        offset = 83;
        break;
      case 200:
        offset = 68;
        break;
      case 201:
        offset = 178;
        break;
      case 202:
        offset = 243;
        break;
      case 203:
        offset = 81;
        break;
      case 204:
        offset = 9;
        break;
      case 205:
        offset = 55;
        break;
      case 206:
        offset = 69;
        break;
      case 207:
        offset = 205;
        break;
      case 208:
        offset = 237;
        break;
      case 209:
        offset = 70;
        break;
      case 210:
        offset = 4;
        break;
      case 211:
        offset = 175;
        break;
      case 212:
        offset = 170;
        break;
      case 213:
        offset = 171;
        break;
      case 214:
        offset = 249;
        break;
      case 215:
        offset = 45;
        break;
      case 216:
        offset = 34;
        break;
      case 217:
        offset = 177;
        break;
      case 218:
        offset = 60;
        break;
      case 219:
        offset = 67;
        break;
      case 220:
        offset = 79;
        break;
      case 221:
        offset = 246;
        break;
      case 222:
        offset = 168;
        break;
      case 223:
        offset = 99;
        break;
      case 224:
        offset = 140;
        break;
      case 225:
        offset = 107;
        break;
      case 226:
        offset = 118;
        break;
      case 227:
        offset = 53;
        break;
      case 228:
        offset = 209;
        break;
      case 229:
        offset = 134;
        break;
      case 230:
        offset = 238;
        break;
      case 231:
        offset = 52;
        break;
      case 232:
        offset = 217;
        break;
      case 233:
        offset = 220;
        break;
      case 234:
        offset = 214;
        break;
      case 235:
        offset = 58;
        break;
      case 236:
        offset = 155;
        break;
      case 237:
        offset = 36;
        break;
      case 238:
        offset = 206;
        break;
      case 239:
        offset = 221;
        break;
      case 240:
        offset = 19;
        break;
      case 241:
        offset = 162;
        break;
      case 242:
        offset = 48;
        break;
      case 243:
        offset = 211;
        break;
      case 244:
        offset = 56;
        break;
      case 245:
        offset = 198;
        break;
      case 246:
        offset = 32;
        break;
      case 247:
        offset = 95;
        break;
      case 248:
        offset = 59;
        break;
      case 249:
        offset = 120;
        break;
      case 250:
        offset = 127;
        break;
      case 251:
        offset = 158;
        break;
      case 252:
        offset = 54;
        break;
      case 253:
        offset = 89;
        break;
      case 254:
        offset = 230;
        break;
      default:
        offset = 71;
        break;
      }
      int mixed = seed ^ start;
      int evenKey = (mixed & 0xff) - offset;
      if(evenKey < 0)
        evenKey += 256;
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if(oddKey < 0)
        oddKey += 256;
      for(int index = 0; index < result.length; index++)
      {
        if(index % 2 == 0)
        {
          result[index] = (char)(result[index] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ result[index]) & 0xff;
        }
        else
        {
          result[index] = (char)(result[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ result[index]) & 0xff;
        }
      }
      l[h] = new String(result).intern();
    }
    return l[h];
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
