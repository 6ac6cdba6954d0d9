/*
 * Builds a form panel that shows external links and reloads its content through a remote request.
 * The constructor stores the executor, creates a ClientProxy and reaches every other member
 * through ArgumentPacker, which turns a numeric id plus a long key into a reflective Field or
 * Method. Each reflective call unwraps InvocationTargetException so the real exception propagates,
 * and rethrow passes it on unchecked. addLinks hands pairs of a property object and a value to one
 * resolved method, three of the values being LinkAction objects, and refresh picks an item list
 * and then, while holding the ConnectionLock, sends a request and attaches a callback that records
 * the resulting Asset or Throwable. Literal text comes from decodeString, which lazily decodes
 * entries of a table built once in the static initializer.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.icons.AllIcons;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.consent.ClientSettings;
import com.intellij.ide.dialogs.ClientProxy;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Context;
import com.intellij.ide.dialogs.ProxyState;
import com.intellij.jba.assets.Asset;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class SessionLinkPanel extends AbstractForm implements ItemHandler {
  /**
   * Set once in the constructor from the caller's argument.
   */
  @NotNull
  private final Executor executor;
  @NotNull
  private ClientProxy handler;
  /**
   * Holds the 14 strings produced by the static initializer, still in the form decodeString
   * expects; decodeString reads an entry by index and never writes here.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache with one slot per entry of encodedStrings; a null slot means that entry
   * has not been decoded yet, and later calls with the same index return the stored string.
   */
  private static final String[] decodedStrings;

  // Decrypts the string table in chunks; the first chunk of each source uses key 17, the rest key 96
  static
  {
    // Fourteen slots, matching the size of decodedStrings; count is the next free slot and grows
    // by one per decoded chunk.
    String[] strings = new String[14];
    int count = 0;
    String s = "";
    int length = s.length();
    // Length of the first chunk only; every later length is read from the source itself, from the
    // char just before each chunk.
    char chunkLength = 37;
    // Starts at -1 because each chunk read first steps one position forward, which for the first
    // chunk lands on index 0.
    int position = -1;

    outer:
    while (true)
    {
      // Reset on every pass of the outer loop, so every chunk reached through continue outer is
      // XORed with 17; only the inner loop's later passes use 96.
      int key = 17;
      position += 1;
      // Takes chunkLength chars starting just after the length char; e.g. a length char at
      // position 40 with value 12 makes position 41, and the chunk covers positions 41 to 52.
      String chunk = s.substring(position, position + chunkLength);
      // -1 marks chunks decoded on an outer pass, 0 marks chunks decoded after the switch to the
      // second source; the value selects which branch runs after decoding.
      int state = -1;

      while (true)
      {
        char[] chars = chunk.toCharArray();
        int index = 0;

        do
        {
          // Each char is XORed with the key mixed with one of seven constants picked by its
          // position modulo 7; e.g. index 9 gives 9 % 7 = 2, so that char is XORed with key ^ 102.
          switch (index % 7)
          {
            case 0:
              chars[index] = (char)(chars[index] ^ (key ^ 105));
              break;
            case 1:
              chars[index] = (char)(chars[index] ^ (key ^ 40));
              break;
            case 2:
              chars[index] = (char)(chars[index] ^ (key ^ 102));
              break;
            case 3:
              chars[index] = (char)(chars[index] ^ (key ^ 114));
              break;
            case 4:
              chars[index] = (char)(chars[index] ^ (key ^ 78));
              break;
            case 5:
              chars[index] = (char)(chars[index] ^ (key ^ 52));
              break;
            default:
              chars[index] = (char)(chars[index] ^ (key ^ 48));
              break;
          }
          index += 1;
        }
        while (index < chars.length);

        // Interning lets equal decoded strings share one instance.
        String intern = new String(chars).intern();

        // Second-source branch: store the string, move past the chunk, and end the whole
        // initializer once that source is used up.
        if (state == 0)
        {
          strings[count++] = intern;
          position += chunkLength;
          if (position >= length) {
            break outer;
          }
          // The char right after a chunk is the next chunk's length, taken as its numeric value.
          chunkLength = s.charAt(position);
        }
        else
        {
          // First-source branch: after storing, a remaining chunk restarts the outer loop with key
          // 17; when none remains, control moves on to the second source.
          strings[count++] = intern;
          position += chunkLength;
          if (position < length)
          {
            chunkLength = s.charAt(position);
            continue outer;
          }
          // Switch to the second source, whose first chunk has a fixed length of 24 and is reached
          // through the same -1 then +1 step.
          s = "";
          length = s.length();
          chunkLength = 24;
          position = -1;
        }

        // From here every chunk of the second source is decoded with 96 and state 0, so each
        // following pass takes the branch above.
        key = 96;
        position += 1;
        chunk = s.substring(position, position + chunkLength);
        state = 0;
      }
    }

    // Assigned only after the loop finishes, so decodeString reads a completely filled table.
    encodedStrings = strings;
    decodedStrings = new String[14];
  }

  public SessionLinkPanel(@NotNull RemoteContext remoteContext, @NotNull ActionContext context, @NotNull long key, @NotNull ConnectionLock connectionLock, @NotNull ClientSettings settings, @NotNull Executor executor, @NotNull Context parentContext) {
    // The superclass gets its own key, the caller's key XORed with a fixed mask; the two locals
    // below are derived the same way, so one input key yields the same three sub-keys every time.
    super(remoteContext, context, connectionLock, settings, key ^ 0x6aa2b2c2ce96L, parentContext);
    long proxyKey = key ^ 0x49ef01f1cd2aL;
    long initKey = key ^ 0x342902c71881L;

    try
    {
      this.executor = executor;

      // The proxy is built from the same settings, lock and context given to the superclass, but
      // with proxyKey.
      ClientProxy proxy = new ClientProxy(settings, proxyKey, connectionLock, context);
      // The target field is found by ArgumentPacker from a numeric id and the key, then set
      // reflectively on this instance before any further setup runs.
      ArgumentPacker.resolveField(6455595656052809833L, key).set(this, proxy);

      // Packs initKey for a method resolved the same way and invoked on this, so that call runs
      // during construction after the proxy field has been written.
      Object[] arguments = ArgumentPacker.pack(initKey);
      Method method = ArgumentPacker.resolveMethod(6454061850693854285L, key);

      try
      {
        method.invoke(this, arguments);
      }
      catch (InvocationTargetException e)
      {
        // Rethrows what the invoked method threw instead of the reflective wrapper, so callers see
        // the original exception type.
        throw e.getTargetException();
      }
    }
    catch (Throwable e)
    {
      // rethrow passes any Throwable out unchanged, including checked ones the constructor does
      // not declare.
      throw rethrow(e);
    }
  }

  /**
   * Writes the panel's link properties in a fixed order: a first LinkAction, a false value, a
   * second LinkAction built from the primary texts, a false and a null value, an optional true
   * value, and finally a third LinkAction built from the secondary texts. Every write goes through
   * one method id with propertyKey, and an early return can stop before the third link.
   */
  private void addLinks(long key)
  {
    try
    {
      // Each sub-key is the caller's key XORed with a fixed mask, so all five change together when
      // the key changes.
      long messageKey = key ^ 0x6dae442cceedL;
      long linkKey = key ^ 0x30073d04b704L;
      long propertyKey = key ^ 0x6e31f7574712L;
      long listKey = key ^ 0x6d98a0b997e6L;
      long checkKey = key ^ 0x71fea72673a8L;
      // A null receiver in Field.get means the field is static.
      Object firstProperty = ArgumentPacker.resolveField(4690123741511432553L, key).get(null);

      String firstText;
      {
        // Text lookup: a static method takes messageKey, a decoded string and an empty varargs
        // array, and its result is cast to String.
        Object[] args = ArgumentPacker.pack(messageKey, decodeString(1128422732, 1128403047, (int)key), new Object[0]);
        Method method = ArgumentPacker.resolveMethod(4870731215906563367L, key);

        try
        {
          firstText = (String) method.invoke(null, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      {
        // Pairs the property object with a new LinkAction that uses the external-link arrow icon
        // and a decoded string as its third argument.
        Object[] args = ArgumentPacker.pack(firstProperty, propertyKey, new LinkAction(firstText, AllIcons.Ide.External_link_arrow, decodeString(1128422733, 1128410847, (int)key), linkKey));
        Method method = ArgumentPacker.resolveMethod(4669317624273947224L, key);

        try
        {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      {
        // Same write method, with a different static property and the value false.
        Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(4690213942744063987L, key).get(null), propertyKey, Boolean.valueOf(false));
        Method method = ArgumentPacker.resolveMethod(4669317624273947224L, key);

        try
        {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      // An instance field this time, read with get(this); it is the receiver of the call with
      // listKey.
      Object firstSource = ArgumentPacker.resolveField(4651331884143793533L, key).get(this);

      Object firstItems;
      {
        Object[] args = ArgumentPacker.pack(listKey);
        // Called on that object with listKey; its result feeds the chain of three reflective calls
        // that follows.
        Method method = ArgumentPacker.resolveMethod(4689436728009537918L, key);

        try
        {
          firstItems = method.invoke(firstSource, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      Object firstStream;
      {
        Object[] args = ArgumentPacker.pack(firstItems);
        // Static call that receives the item collection as its only argument; its result is the
        // receiver of the mapping call below.
        Method method = ArgumentPacker.resolveMethod(4659902633617106015L, key);

        try
        {
          firstStream = method.invoke(null, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      Object firstMapped;
      {
        // Each ProxyState maps to its primary text; the cast fixes the lambda's target type as a
        // Function from ProxyState to String.
        Object[] args = ArgumentPacker.pack((Function<ProxyState, String>) ProxyState::getPrimaryText);
        Method method = ArgumentPacker.resolveMethod(4659985360112068971L, key);

        try
        {
          firstMapped = method.invoke(firstStream, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      Object firstJoined;
      {
        Object[] args = ArgumentPacker.pack("");
        // The mapped results are combined by one more call, and the value is cast to String at the
        // next step.
        Method method = ArgumentPacker.resolveMethod(4749086037433170537L, key);

        try
        {
          firstJoined = method.invoke(firstMapped, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      String joinedText = (String) firstJoined;
      // Read once here and used by the conditional block further down, after several property
      // writes have already happened.
      int flag = Checks.state();
      Object secondProperty = ArgumentPacker.resolveField(4690243373743639971L, key).get(null);

      String secondText;
      {
        // Same lookup as for the first text, with a different decoded string.
        Object[] args = ArgumentPacker.pack(messageKey, decodeString(1128422734, 1128400573, (int)key), new Object[0]);
        Method method = ArgumentPacker.resolveMethod(4870731215906563367L, key);

        try
        {
          secondText = (String) method.invoke(null, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      {
        // Second link: its third argument is the text built from the primary texts above.
        Object[] args = ArgumentPacker.pack(secondProperty, propertyKey, new LinkAction(secondText, AllIcons.Ide.External_link_arrow, joinedText, linkKey));
        Method method = ArgumentPacker.resolveMethod(4669317624273947224L, key);

        try
        {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      {
        // This field id is written false here; the conditional block below may later write true to
        // the same id.
        Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(4690342994220449662L, key).get(null), propertyKey, Boolean.valueOf(false));
        Method method = ArgumentPacker.resolveMethod(4669317624273947224L, key);

        try
        {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      {
        // The field written null here is the one that receives the third LinkAction at the end, if
        // the method gets that far.
        Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(4690371069223031338L, key).get(null), propertyKey, null);
        Method method = ArgumentPacker.resolveMethod(4669317624273947224L, key);

        try
        {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      // Decides whether to write true and whether to go on: with key >= 0 and flag 0 the block is
      // skipped and the third link is still added; with key >= 0 and a nonzero flag a static check
      // on checkKey decides, and false returns before the third link; with key < 0 the flag alone
      // decides, and 0 returns.
      checked:
      {
        try
        {
          int enabled = flag;
          if (key >= 0L)
          {
            if (enabled == 0) {
              break checked;
            }
            Object[] args = ArgumentPacker.pack(checkKey);
            Method method = ArgumentPacker.resolveMethod(4662789115663699624L, key);

            try
            {
              // The Boolean is mapped to 1 or 0 so both branches share the test below.
              enabled = ((Boolean) method.invoke(null, args)).booleanValue() ? 1 : 0;
            }
            catch (InvocationTargetException e)
            {
              throw e.getTargetException();
            }
          }
          // Returning here leaves the last property at the null written above and adds no third
          // link.
          if (enabled == 0) {
            return;
          }
        }
        catch (IllegalArgumentException e)
        {
          throw unwrapError(e);
        }

        try
        {
          // Reached only when enabled is nonzero; overwrites the false written earlier for the
          // same field id.
          Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(4690342994220449662L, key).get(null), propertyKey, Boolean.valueOf(true));
          Method method = ArgumentPacker.resolveMethod(4669317624273947224L, key);

          try
          {
            method.invoke(this, args);
          }
          catch (InvocationTargetException e)
          {
            throw e.getTargetException();
          }
        }
        catch (IllegalArgumentException e)
        {
          throw unwrapError(e);
        }
      }

      // Same field id that was set to null above; the final write replaces that value with the
      // third link.
      Object thirdProperty = ArgumentPacker.resolveField(4690371069223031338L, key).get(null);

      String thirdText;
      {
        // The seed here is negative; only its low 16 bits, after XOR with the key, feed the two
        // key bytes in decodeString.
        Object[] args = ArgumentPacker.pack(messageKey, decodeString(1128422735, -1128429416, (int)key), new Object[0]);
        Method method = ArgumentPacker.resolveMethod(4870731215906563367L, key);

        try
        {
          thirdText = (String) method.invoke(null, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      Icon icon = AllIcons.Ide.External_link_arrow;
      // The item list is fetched again with listKey rather than reused from the first chain.
      Object secondSource = ArgumentPacker.resolveField(4651331884143793533L, key).get(this);

      Object secondItems;
      {
        Object[] args = ArgumentPacker.pack(listKey);
        Method method = ArgumentPacker.resolveMethod(4689436728009537918L, key);

        try
        {
          secondItems = method.invoke(secondSource, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      Object secondStream;
      {
        Object[] args = ArgumentPacker.pack(secondItems);
        Method method = ArgumentPacker.resolveMethod(4659902633617106015L, key);

        try
        {
          secondStream = method.invoke(null, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      Object secondMapped;
      {
        // Same chain as before, but each ProxyState maps to its secondary text.
        Object[] args = ArgumentPacker.pack((Function<ProxyState, String>) ProxyState::getSecondaryText);
        Method method = ArgumentPacker.resolveMethod(4659985360112068971L, key);

        try
        {
          secondMapped = method.invoke(secondStream, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      Object secondJoined;
      {
        Object[] args = ArgumentPacker.pack("");
        Method method = ArgumentPacker.resolveMethod(4749086037433170537L, key);

        try
        {
          secondJoined = method.invoke(secondMapped, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      // Third link: the external-link icon held in icon, and the text combined from the secondary
      // texts as its third argument.
      Object[] args = ArgumentPacker.pack(thirdProperty, propertyKey, new LinkAction(thirdText, icon, (String) secondJoined, linkKey));
      Method method = ArgumentPacker.resolveMethod(4669317624273947224L, key);

      try
      {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }

  /**
   * Reloads the panel: chooses an item list, applies two options, writes one property, then under
   * the connection lock issues a request and attaches a completion callback. Its key is a fixed
   * constant, so refresh does not use the key given to the constructor.
   */
  @Override
  public void refresh()
  {
    try
    {
      long key = 18913909066179L;
      long optionKey = key ^ 0x75ead12afff9L;
      long packedKey = key ^ 0x1ee0b96ad398L;
      // Splits packedKey into 16, 16 and 32 bits; e.g. 0x0001000200000003 gives high 1, middle 2
      // and low 3. The three parts go, with the second option, into one static call.
      int packedHigh = (int)(packedKey >>> 48);
      int packedMiddle = (int)(packedKey << 16 >>> 48);
      int packedLow = (int)(packedKey << 32 >>> 32);
      long propertyKey = key ^ 0x5f6608c1cc2dL;
      long requestKey = key ^ 0x596aec2e975eL;
      List list;

      // Labelled block: list is assigned exactly once on either path before control leaves it.
      listReady:
      {
        try
        {
          Object firstOption;
          {
            // Option lookup on this instance with optionKey and a static field; its result is
            // unboxed as a Boolean below.
            Object[] args = ArgumentPacker.pack(optionKey, ArgumentPacker.resolveField(-3879343186911521588L, key).get(null));
            Method method = ArgumentPacker.resolveMethod(-3779560703810437571L, key);

            try
            {
              firstOption = method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
              throw e.getTargetException();
            }
          }

          // True takes the list from a static call with a decoded string; false falls out of the
          // if to the no-argument static call after the try.
          if ((Boolean) firstOption)
          {
            Object[] args = ArgumentPacker.pack(decodeString(-1126902153, 1126893367, (int)key));
            Method method = ArgumentPacker.resolveMethod(-3781100426794780094L, key);

            try
            {
              list = (List) method.invoke(null, args);
              // Leaves the labelled block so the fallback call below is skipped.
              break listReady;
            }
            catch (InvocationTargetException e)
            {
              throw e.getTargetException();
            }
          }
        }
        catch (IllegalArgumentException e)
        {
          throw unwrapError(e);
        }

        Object[] args = ArgumentPacker.pack();
        // Fallback source for the list when the first option is false.
        Method method = ArgumentPacker.resolveMethod(-4008022731057064341L, key);

        try
        {
          list = (List) method.invoke(null, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      List items = list;

      Object secondOption;
      {
        // Second option, read with the same optionKey but a different static field.
        Object[] args = ArgumentPacker.pack(optionKey, ArgumentPacker.resolveField(-3879777077987707839L, key).get(null));
        Method method = ArgumentPacker.resolveMethod(-3779560703810437571L, key);

        try
        {
          secondOption = method.invoke(this, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      {
        // The split key parts are packed as short, Boolean, short, int around the option value, in
        // the order the resolved method receives them.
        Object[] args = ArgumentPacker.pack((short) packedHigh, (Boolean) secondOption, (short) packedMiddle, packedLow);
        Method method = ArgumentPacker.resolveMethod(-3775993021605945874L, key);

        try
        {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      // Property id for the write below; its value comes from a no-argument static call.
      Object propertyId = ArgumentPacker.resolveField(-3770379668079550156L, key).get(null);

      Object propertyValue;
      {
        Object[] args = ArgumentPacker.pack();
        Method method = ArgumentPacker.resolveMethod(-3766210167625237488L, key);

        try
        {
          propertyValue = method.invoke(null, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      {
        Object[] args = ArgumentPacker.pack(propertyId, propertyKey, propertyValue);
        // Written through a different method id than addLinks uses, and with refresh's own
        // propertyKey.
        Method method = ArgumentPacker.resolveMethod(-3750496885546729113L, key);

        try
        {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }

      // The lock object is read from a field of this instance; holding it makes request creation
      // and callback registration one step for other code that synchronizes on the same lock.
      ConnectionLock connectionLock = (ConnectionLock) ArgumentPacker.resolveField(-3768412399086838206L, key).get(this);

      synchronized (connectionLock)
      {
        Object source = ArgumentPacker.resolveField(-3879596588313300009L, key).get(this);

        Object request;
        {
          Object[] args = ArgumentPacker.pack(requestKey, items);
          // The request is built on an instance field's object from requestKey and the items
          // chosen above.
          Method method = ArgumentPacker.resolveMethod(-3879088453531063940L, key);

          try
          {
            request = method.invoke(source, args);
          }
          catch (InvocationTargetException e)
          {
            throw e.getTargetException();
          }
        }

        // Completion callback taking an Asset and a Throwable; a non-null Throwable selects the
        // failure path, and this refers to the panel.
        Object[] listenerArgs = ArgumentPacker.pack((BiConsumer<Asset, Throwable>) (asset, throwable) -> {
          try
          {
            // The callback has its own fixed key, unrelated to refresh's key, from which its five
            // sub-keys are derived.
            long callbackKey = 40422171040368L;
            long resetKey = callbackKey ^ 0xa74f1612b22L;
            long updateKey = callbackKey ^ 0x37cd7659b975L;
            long stateKey = callbackKey ^ 0x6a9631305f9eL;
            long notifyKey = callbackKey ^ 0x3f8b3147da82L;
            long errorKey = callbackKey ^ 0x332d8818c33fL;
            // Same 16/16/32 split as packedKey, used for the error conversion at the end.
            int errorHigh = (int)(errorKey >>> 48);
            int errorMiddle = (int)(errorKey << 16 >>> 48);
            int errorLow = (int)(errorKey << 32 >>> 32);
            // Read each time the callback runs, not when refresh registers it.
            int flag = Checks.state();

            // Three outcomes: flag 0 jumps straight to the error write; a non-null throwable
            // writes the state for a null asset and then the error; otherwise the success steps
            // run and the callback returns before the error write.
            errorState:
            {
              failedState:
              {
                try
                {
                  if (flag == 0) {
                    break errorState;
                  }
                  if (throwable != null) {
                    break failedState;
                  }

                  {
                    // Success path starts with a static call on resetKey, then an update on the
                    // panel with updateKey and a static field.
                    Object[] args = ArgumentPacker.pack(resetKey);
                    Method method = ArgumentPacker.resolveMethod(6456507025027725197L, callbackKey);

                    try
                    {
                      method.invoke(null, args);
                    }
                    catch (InvocationTargetException e)
                    {
                      throw e.getTargetException();
                    }
                  }

                  {
                    Object[] args = ArgumentPacker.pack(updateKey, ArgumentPacker.resolveField(6344566864023902102L, callbackKey).get(null));
                    Method method = ArgumentPacker.resolveMethod(6344053574829213575L, callbackKey);

                    try
                    {
                      method.invoke(this, args);
                    }
                    catch (InvocationTargetException e)
                    {
                      throw e.getTargetException();
                    }
                  }

                  Object stateProperty = ArgumentPacker.resolveField(6350038482948387463L, callbackKey).get(null);

                  Object stateValue;
                  {
                    // The state value is converted from the received asset by a static call; the
                    // failure path uses the same call with null.
                    Object[] args = ArgumentPacker.pack(asset);
                    Method method = ArgumentPacker.resolveMethod(6341396008976593555L, callbackKey);

                    try
                    {
                      stateValue = method.invoke(null, args);
                    }
                    catch (InvocationTargetException e)
                    {
                      throw e.getTargetException();
                    }
                  }

                  {
                    Object[] args = ArgumentPacker.pack(stateProperty, stateKey, stateValue);
                    Method method = ArgumentPacker.resolveMethod(6359288300308976340L, callbackKey);

                    try
                    {
                      method.invoke(this, args);
                    }
                    catch (InvocationTargetException e)
                    {
                      throw e.getTargetException();
                    }
                  }

                  {
                    // The error field id is passed with null and notifyKey to a different method,
                    // with an argument order unlike the state writes.
                    Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(6343083751881133309L, callbackKey).get(null), null, notifyKey);
                    Method method = ArgumentPacker.resolveMethod(6344229439992484206L, callbackKey);

                    try
                    {
                      method.invoke(this, args);
                    }
                    catch (InvocationTargetException e)
                    {
                      throw e.getTargetException();
                    }
                  }

                  // flag was already found nonzero at the first test and does not change, so the
                  // success path returns here and skips the error write.
                  if (flag == 0) {
                    break failedState;
                  }
                  return;
                }
                catch (IllegalArgumentException e)
                {
                  throw unwrapError(e);
                }
              }

              // Failure path, reached with a non-null throwable: records the state value that a
              // null asset converts to.
              try
              {
                Object stateProperty = ArgumentPacker.resolveField(6350038482948387463L, callbackKey).get(null);

                Object stateValue;
                {
                  Object[] args = ArgumentPacker.pack(null);
                  Method method = ArgumentPacker.resolveMethod(6341396008976593555L, callbackKey);

                  try
                  {
                    stateValue = method.invoke(null, args);
                  }
                  catch (InvocationTargetException e)
                  {
                    throw e.getTargetException();
                  }
                }

                Object[] args = ArgumentPacker.pack(stateProperty, stateKey, stateValue);
                Method method = ArgumentPacker.resolveMethod(6359288300308976340L, callbackKey);

                try
                {
                  method.invoke(this, args);
                }
                catch (InvocationTargetException e)
                {
                  throw e.getTargetException();
                }
              }
              catch (IllegalArgumentException e)
              {
                throw unwrapError(e);
              }
            }

            // Reached on failure and when flag is 0; in the flag 0 case the throwable may be null
            // and is still passed to the conversion.
            Object errorProperty = ArgumentPacker.resolveField(6343083751881133309L, callbackKey).get(null);

            Object errorValue;
            {
              // Converts the throwable into the value written to the error field, using the split
              // errorKey parts.
              Object[] args = ArgumentPacker.pack((short) errorHigh, throwable, (short) errorMiddle, errorLow);
              Method method = ArgumentPacker.resolveMethod(6344101023903724047L, callbackKey);

              try
              {
                errorValue = method.invoke(null, args);
              }
              catch (InvocationTargetException e)
              {
                throw e.getTargetException();
              }
            }

            Object[] args = ArgumentPacker.pack(errorProperty, stateKey, errorValue);
            // Written through the same method and stateKey as the state value.
            Method method = ArgumentPacker.resolveMethod(6359288300308976340L, callbackKey);

            try
            {
              method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
              throw e.getTargetException();
            }
          }
          catch (Throwable e)
          {
            throw rethrow(e);
          }
        }, ArgumentPacker.resolveField(-3877823979141725799L, key).get(this));
        // The callback is packed with a second argument read from an instance field, and both are
        // handed to a method invoked on the request object.
        Method listenerMethod = ArgumentPacker.resolveMethod(-3766641939226411678L, key);

        try
        {
          // Registration happens while the lock is still held.
          listenerMethod.invoke(request, listenerArgs);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }

  // Returns the given exception unchanged
  private static IllegalArgumentException unwrapError(IllegalArgumentException wrappedException)
  {
    // Used as throw unwrapError(e), so the caught exception leaves with its original stack trace.
    return wrappedException;
  }

  // Decodes an entry of the string table once and caches the result
  private static String decodeString(int id, int seed, int key) {
    // Table index from the three ints, keeping the low 16 bits; e.g. if id ^ key ^ 0x1fb0 equals
    // 0x12340005, the index is 5.
    int index = (id ^ key ^ 0x1fb0) & 0xffff;

    // Decodes only on first use of an index.
    if (decodedStrings[index] == null) {
      // toCharArray returns a new array, so the entry in encodedStrings stays as it was.
      char[] chars = encodedStrings[index].toCharArray();
      int offset;
      // The low byte of the first char picks an offset from a fixed table.
      switch (chars[0] & 0xff) {
        case 0:
          offset = 38; break;
        case 1:
          offset = 212; break;
        case 2:
          offset = 125; break;
        case 3:
          offset = 154; break;
        case 4:
          offset = 3; break;
        case 5:
          offset = 15; break;
        case 6:
          offset = 4; break;
        case 7:
          offset = 72; break;
        case 8:
          offset = 26; break;
        case 9:
          offset = 57; break;
        case 10:
          offset = 209; break;
        case 11:
          offset = 149; break;
        case 12:
          offset = 16; break;
        case 13:
          offset = 109; break;
        case 14:
          offset = 181; break;
        case 15:
          offset = 202; break;
        case 16:
          offset = 161; break;
        case 17:
          offset = 208; break;
        case 18:
          offset = 141; break;
        case 19:
          offset = 189; break;
        case 20:
          offset = 162; break;
        case 21:
          offset = 252; break;
        case 22:
          offset = 97; break;
        case 23:
          offset = 206; break;
        case 24:
          offset = 34; break;
        case 25:
          offset = 113; break;
        case 26:
          offset = 19; break;
        case 27:
          offset = 114; break;
        case 28:
          offset = 211; break;
        case 29:
          offset = 71; break;
        case 30:
          offset = 204; break;
        case 31:
          offset = 179; break;
        case 32:
          offset = 193; break;
        case 33:
          offset = 92; break;
        case 34:
          offset = 243; break;
        case 35:
          offset = 50; break;
        case 36:
          offset = 241; break;
        case 37:
          offset = 81; break;
        case 38:
          offset = 87; break;
        case 39:
          offset = 32; break;
        case 40:
          offset = 17; break;
        case 41:
          offset = 214; break;
        case 42:
          offset = 12; break;
        case 43:
          offset = 120; break;
        case 44:
          offset = 230; break;
        case 45:
          offset = 90; break;
        case 46:
          offset = 183; break;
        case 47:
          offset = 22; break;
        case 48:
          offset = 85; break;
        case 49:
          offset = 131; break;
        case 50:
          offset = 235; break;
        case 51:
          offset = 105; break;
        case 52:
          offset = 89; break;
        case 53:
          offset = 143; break;
        case 54:
          offset = 205; break;
        case 55:
          offset = 233; break;
        case 56:
          offset = 126; break;
        case 57:
          offset = 191; break;
        case 58:
          offset = 111; break;
        case 59:
          offset = 21; break;
        case 60:
          offset = 226; break;
        case 61:
          offset = 63; break;
        case 62:
          offset = 167; break;
        case 63:
          offset = 196; break;
        case 64:
          offset = 130; break;
        case 65:
          offset = 44; break;
        case 66:
          offset = 39; break;
        case 67:
          offset = 146; break;
        case 68:
          offset = 168; break;
        case 69:
          offset = 7; break;
        case 70:
          offset = 116; break;
        case 71:
          offset = 190; break;
        case 72:
          offset = 2; break;
        case 73:
          offset = 160; break;
        case 74:
          offset = 185; break;
        case 75:
          offset = 213; break;
        case 76:
          offset = 75; break;
        case 77:
          offset = 152; break;
        case 78:
          offset = 56; break;
        case 79:
          offset = 95; break;
        case 80:
          offset = 5; break;
        case 81:
          offset = 30; break;
        case 82:
          offset = 140; break;
        case 83:
          offset = 66; break;
        case 84:
          offset = 177; break;
        case 85:
          offset = 129; break;
        case 86:
          offset = 73; break;
        case 87:
          offset = 134; break;
        case 88:
          offset = 232; break;
        case 89:
          offset = 123; break;
        case 90:
          offset = 172; break;
        case 91:
          offset = 100; break;
        case 92:
          offset = 128; break;
        case 93:
          offset = 61; break;
        case 94:
          offset = 201; break;
        case 95:
          offset = 222; break;
        case 96:
          offset = 27; break;
        case 97:
          offset = 175; break;
        case 98:
          offset = 47; break;
        case 99:
          offset = 216; break;
        case 100:
          offset = 122; break;
        case 101:
          offset = 51; break;
        case 102:
          offset = 156; break;
        case 103:
          offset = 68; break;
        case 104:
          offset = 106; break;
        case 105:
          offset = 231; break;
        case 106:
          offset = 48; break;
        case 107:
          offset = 1; break;
        case 108:
          offset = 200; break;
        case 109:
          offset = 254; break;
        case 110:
          offset = 96; break;
        case 111:
          offset = 223; break;
        case 112:
          offset = 107; break;
        case 113:
          offset = 77; break;
        case 114:
          offset = 195; break;
        case 115:
          offset = 91; break;
        case 116:
          offset = 88; break;
        case 117:
          offset = 98; break;
        case 118:
          offset = 62; break;
        case 119:
          offset = 93; break;
        case 120:
          offset = 239; break;
        case 121:
          offset = 171; break;
        case 122:
          offset = 82; break;
        case 123:
          offset = 121; break;
        case 124:
          offset = 108; break;
        case 125:
          offset = 0; break;
        case 126:
          offset = 187; break;
        case 127:
          offset = 227; break;
        case 128:
          offset = 135; break;
        case 129:
          offset = 13; break;
        case 130:
          offset = 145; break;
        case 131:
          offset = 69; break;
        case 132:
          offset = 194; break;
        case 133:
          offset = 220; break;
        case 134:
          offset = 117; break;
        case 135:
          offset = 14; break;
        case 136:
          offset = 164; break;
        case 137:
          offset = 60; break;
        case 138:
          offset = 23; break;
        case 139:
          offset = 238; break;
        case 140:
          offset = 86; break;
        case 141:
          offset = 78; break;
        case 142:
          offset = 54; break;
        case 143:
          offset = 53; break;
        case 144:
          offset = 166; break;
        case 145:
          offset = 158; break;
        case 146:
          offset = 20; break;
        case 147:
          offset = 155; break;
        case 148:
          offset = 169; break;
        case 149:
          offset = 173; break;
        case 150:
          offset = 28; break;
        case 151:
          offset = 55; break;
        case 152:
          offset = 59; break;
        case 153:
          offset = 33; break;
        case 154:
          offset = 188; break;
        case 155:
          offset = 163; break;
        case 156:
          offset = 74; break;
        case 157:
          offset = 65; break;
        case 158:
          offset = 229; break;
        case 159:
          offset = 186; break;
        case 160:
          offset = 124; break;
        case 161:
          offset = 119; break;
        case 162:
          offset = 249; break;
        case 163:
          offset = 184; break;
        case 164:
          offset = 83; break;
        case 165:
          offset = 178; break;
        case 166:
          offset = 36; break;
        case 167:
          offset = 139; break;
        case 168:
          offset = 64; break;
        case 169:
          offset = 228; break;
        case 170:
          offset = 94; break;
        case 171:
          offset = 244; break;
        case 172:
          offset = 151; break;
        case 173:
          offset = 67; break;
        case 174:
          offset = 237; break;
        case 175:
          offset = 101; break;
        case 176:
          offset = 210; break;
        case 177:
          offset = 217; break;
        case 178:
          offset = 45; break;
        case 179:
          offset = 250; break;
        case 180:
          offset = 225; break;
        case 181:
          offset = 221; break;
        case 182:
          offset = 198; break;
        case 183:
          offset = 247; break;
        case 184:
          offset = 197; break;
        case 185:
          offset = 236; break;
        case 186:
          offset = 41; break;
        case 187:
          offset = 31; break;
        case 188:
          offset = 40; break;
        case 189:
          offset = 138; break;
        case 190:
          offset = 153; break;
        case 191:
          offset = 6; break;
        case 192:
          offset = 170; break;
        case 193:
          offset = 242; break;
        case 194:
          offset = 46; break;
        case 195:
          offset = 99; break;
        case 196:
          offset = 157; break;
        case 197:
          offset = 103; break;
        case 198:
          offset = 248; break;
        case 199:
          offset = 79; break;
        case 200:
          offset = 240; break;
        case 201:
          offset = 245; break;
        case 202:
          offset = 159; break;
        case 203:
          offset = 18; break;
        case 204:
          offset = 118; break;
        case 205:
          offset = 29; break;
        case 206:
          offset = 234; break;
        case 207:
          offset = 255; break;
        case 208:
          offset = 215; break;
        case 209:
          offset = 133; break;
        case 210:
          offset = 8; break;
        case 211:
          offset = 246; break;
        case 212:
          offset = 9; break;
        case 213:
          offset = 207; break;
        case 214:
          offset = 42; break;
        case 215:
          offset = 58; break;
        case 216:
          offset = 148; break;
        case 217:
          offset = 37; break;
        case 218:
          offset = 165; break;
        case 219:
          offset = 174; break;
        case 220:
          offset = 52; break;
        case 221:
          offset = 110; break;
        case 222:
          offset = 25; break;
        case 223:
          offset = 10; break;
        case 224:
          offset = 142; break;
        case 225:
          offset = 35; break;
        case 226:
          offset = 115; break;
        case 227:
          offset = 144; break;
        case 228:
          offset = 84; break;
        case 229:
          offset = 137; break;
        case 230:
          offset = 219; break;
        case 231:
          offset = 182; break;
        case 232:
          offset = 199; break;
        case 233:
          offset = 11; break;
        case 234:
          offset = 218; break;
        case 235:
          offset = 132; break;
        case 236:
          offset = 70; break;
        case 237:
          offset = 192; break;
        case 238:
          offset = 224; break;
        case 239:
          offset = 24; break;
        case 240:
          offset = 43; break;
        case 241:
          offset = 180; break;
        case 242:
          offset = 176; break;
        case 243:
          offset = 136; break;
        case 244:
          offset = 112; break;
        case 245:
          offset = 49; break;
        case 246:
          offset = 150; break;
        case 247:
          offset = 203; break;
        case 248:
          offset = 80; break;
        case 249:
          offset = 102; break;
        case 250:
          offset = 147; break;
        case 251:
          offset = 253; break;
        case 252:
          offset = 251; break;
        case 253:
          offset = 127; break;
        case 254:
          offset = 76; break;
        default:
          // The cases cover byte values 0 to 254, so only 255 lands here.
          offset = 104;
      }

      // seed and key are combined, so the same entry decodes to different chars for a different
      // key.
      int mixed = seed ^ key;

      // Low byte of mixed minus the offset, wrapped into 0..255; e.g. low byte 10 and offset 38
      // give 10 - 38 = -28, then 228.
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // Bits 8 to 15 of mixed minus the same offset, wrapped the same way, for odd positions.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions each keep their own running key, so a char's key depends on every
      // earlier char of the same parity.
      for (int i = 0; i < chars.length; i++) {
        if ((i % 2) != 0) {
          chars[i] = (char)(chars[i] ^ oddKey);
          // Next key: rotate the 8-bit key right by 3 and XOR in the just-decoded char; e.g. key 8
          // rotates to 1 before that XOR.
          oddKey = (0xff & (((oddKey >>> 3) | (oddKey << 5)) ^ chars[i]));
        } else {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = (0xff & (((evenKey >>> 3) | (evenKey << 5)) ^ chars[i]));
        }
      }
      // Interned before caching so equal results share one instance.
      decodedStrings[index] = new String(chars).intern();
    }

    // Returns the cached entry whether it was just decoded or already present.
    return decodedStrings[index];
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
