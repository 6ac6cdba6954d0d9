package com.intellij.ide.dialogs;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.AssetException;
import com.intellij.ide.async.AssetFormatException;
import com.intellij.ide.async.CancelledException;
import com.intellij.ide.async.ConsentState;
import com.intellij.ide.async.ProxyHandler;
import com.intellij.ide.async.Renderable;
import com.intellij.ide.consent.ClientSettings;
import com.intellij.ide.async.consent.ClientStatus;
import com.intellij.ide.remote.AssetCache;
import com.intellij.ide.remote.AssetKind;
import com.intellij.ide.remote.AssetRequest;
import com.intellij.ide.remote.DefaultItem;
import com.intellij.ide.remote.DocumentNode;
import com.intellij.ide.async.remote.ItemNode;
import com.intellij.ide.remote.LicenseChecker;
import com.intellij.ide.async.remote.Subscription;
import com.intellij.ide.async.remote.SubscriptionEvent;
import com.intellij.ide.async.remote.SubscriptionHandle;
import com.intellij.ide.remote.TicketClient;
import com.intellij.ide.async.remote.ViewNode;
import com.intellij.jba.assets.Asset;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClientProxy {
  private static final Logger LOG;

  @NotNull
  private final ExecutorService executor;
  @NotNull
  private final ClientSettings session;
  @NotNull
  private final ConnectionLock host;
  @NotNull
  private final ActionContext client;
  @Nullable
  private final AssetCache fileHandler;
  @Nullable
  private final ItemNode nodeHandler;
  @Nullable
  private final TicketClient menuHandler;
  @Nullable
  private final ViewNode actionHandler;

  public ClientProxy(@NotNull ClientSettings settings,
                     @NotNull long key,
                     @NotNull ConnectionLock host,
                     @NotNull ActionContext context) {
    try {
      long lookupKey = key ^ 0x7606e6cef1f5L;
      int lookupHigh = (int) (lookupKey >>> 48);
      int lookupMid = (int) (lookupKey << 16 >>> 48);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      if (settings == null) {
        throwInvalidArgument(0);
      }
      if (host == null) {
        throwInvalidArgument(1);
      }
      if (context == null) {
        throwInvalidArgument(2);
      }
      this.executor = AppExecutorUtil.getAppExecutorService();
      this.session = settings;
      this.host = host;
      this.client = context;

      Collection<ProxyHandler> given = (Collection<ProxyHandler>) call(host,
        ArgumentPacker.pack(context, (short) lookupHigh, (short) lookupMid, lookupLow), ArgumentPacker.resolveMethod(-7674449294909530380L, key));

      this.nodeHandler = (ItemNode) ContainerUtil.find(given, handler -> handler instanceof ItemNode);
      this.fileHandler = (AssetCache) ContainerUtil.find(given, handler -> handler instanceof AssetCache);
      this.menuHandler = (TicketClient) ContainerUtil.find(given, handler -> handler instanceof TicketClient);
      this.actionHandler = (ViewNode) ContainerUtil.find(given, handler -> handler instanceof ViewNode);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CompletableFuture callRemote(long resultType, List arguments) {
    try {
      long messageKey = resultType ^ 0x5935794d28cL;
      long statusKey = resultType ^ 0x7bdc8a8ad4b7L;
      int statusHigh = (int) (statusKey >>> 48);
      int statusMid = (int) (statusKey << 16 >>> 48);
      int statusLow = (int) (statusKey << 32 >>> 32);
      long descriptorKey = resultType ^ 0x195a677d4e22L;
      long requestKey = resultType ^ 0x1b4d1f938cc5L;
      long asyncKey = resultType ^ 0x31c0a83c403fL;
      int asyncHigh = (int) (asyncKey >>> 48);
      int asyncMid = (int) (asyncKey << 16 >>> 48);
      int asyncLow = (int) (asyncKey << 32 >>> 32);
      String[] selfEncodedStrings = ClientUtil.getFlags();

      if (selfEncodedStrings == null) {
        Object checkResult = (AssetCache) ArgumentPacker.resolveField(6642414476405019374L, resultType).get(this);
        if (resultType >= 0L && checkResult == null) {
          ((Logger) ArgumentPacker.resolveField(6640960382455052415L, resultType).get(null)).error(new IllegalStateException(
            decode(1358540550 + (char) -24286, -1358540550 - 23188, (int) resultType)));
        } else {
          if (resultType >= 0L) {
            checkResult = call(arguments, ArgumentPacker.pack(decode(1358540550 + (char) -24285, 1358540550 + 23524, (int) resultType)),
              ArgumentPacker.resolveMethod(6671976415044276315L, resultType));
          }
          boolean suitable = (Boolean) checkResult;

          if (!suitable) {
            String message = (String) call(null, ArgumentPacker.pack(messageKey,
              decode(1358540550 + (char) -24284, 1358540550 + (char) -18878, (int) resultType), new Object[0]),
              ArgumentPacker.resolveMethod(6915620279804524870L, resultType));
            return (CompletableFuture) call(null, ArgumentPacker.pack(new IllegalStateException(message)), ArgumentPacker.resolveMethod(6633376986227741650L, resultType));
          }

          Object connection = ArgumentPacker.resolveField(6642536072734705920L, resultType).get(this);
          ClientStatus status = (ClientStatus) call(connection, ArgumentPacker.pack((short) statusHigh, (short) statusMid, statusLow),
            ArgumentPacker.resolveMethod(6688579824621420751L, resultType));
          if (status != (ClientStatus) ArgumentPacker.resolveField(6690199342265539771L, resultType).get(null)) {
            String message = (String) call(null, ArgumentPacker.pack(messageKey,
              decode(1358540550 + (char) -24283, -1358540550 + -(char) -14276, (int) resultType), new Object[0]),
              ArgumentPacker.resolveMethod(6915620279804524870L, resultType));
            return (CompletableFuture) call(null, ArgumentPacker.pack(new IllegalStateException(message)), ArgumentPacker.resolveMethod(6633376986227741650L, resultType));
          }

          AssetDescriptor queryBase = (AssetDescriptor) call(ArgumentPacker.resolveField(6642536072734705920L, resultType).get(this),
            ArgumentPacker.pack(descriptorKey), ArgumentPacker.resolveMethod(6679563650886212132L, resultType));
          AssetRequest request = new AssetRequest(queryBase, requestKey,
            (AssetKind) ArgumentPacker.resolveField(6688519613218697397L, resultType).get(null), arguments);
          Object[] asyncArgs = ArgumentPacker.pack((short) asyncHigh, (short) asyncMid, asyncLow, (ThrowableComputable) () -> {
            long lambdaKey = 39866108337798L;
            long packetKey = lambdaKey ^ 0x7ab5411c4b05L;
            long resultKey = lambdaKey ^ 0xbbeba53b79fL;
            Object channel = ArgumentPacker.resolveField(-2578885974447942923L, lambdaKey).get(this);
            call(channel, ArgumentPacker.pack(request, packetKey), ArgumentPacker.resolveMethod(-2371306341825910359L, lambdaKey));
            return (Asset) call(this, ArgumentPacker.pack(ArgumentPacker.resolveField(-2578885974447942923L, lambdaKey).get(this), resultKey),
              ArgumentPacker.resolveMethod(-2579078962483637030L, lambdaKey));
          });
          return (CompletableFuture) call(this, asyncArgs, ArgumentPacker.resolveMethod(6642730943665079490L, resultType));
        }
      }

      return (CompletableFuture) call(null, ArgumentPacker.pack(new HandlerUnavailableException()), ArgumentPacker.resolveMethod(6633376986227741650L, resultType));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CompletableFuture startSession(long userData) {
    try {
      long asyncKey = userData ^ 0x73a7646704a7L;
      int asyncHigh = (int) (asyncKey >>> 48);
      int asyncMid = (int) (asyncKey << 16 >>> 48);
      int asyncLow = (int) (asyncKey << 32 >>> 32);
      String[] selfEncodedStrings = ClientUtil.getFlags();

      if (selfEncodedStrings == null && (ItemNode) ArgumentPacker.resolveField(1780680924837295352L, userData).get(this) == null) {
        ((Logger) ArgumentPacker.resolveField(1779251910846954727L, userData).get(null)).error(new IllegalStateException(
          decode(-1667210400 - -(char) -20140, 1667210400 - (char) -14177, (int) userData)));
        return (CompletableFuture) call(null, ArgumentPacker.pack(new HandlerUnavailableException()), ArgumentPacker.resolveMethod(1771673178540627786L, userData));
      }

      Object[] asyncArgs = ArgumentPacker.pack((short) asyncHigh, (short) asyncMid, asyncLow, (ThrowableComputable) () -> {
        long lambdaKey = 93520534818040L;
        long stateKey = lambdaKey ^ 0x6b7d76df286dL;
        long applyKey = lambdaKey ^ 0x7404c44ceb52L;
        int applyHigh = (int) (applyKey >>> 48);
        int applyMid = (int) (applyKey << 16 >>> 48);
        int applyLow = (int) (applyKey << 32 >>> 32);
        long resultKey = lambdaKey ^ 0x7af2c52ba5e1L;
        long finishKey = lambdaKey ^ 0x6f453bd0b18eL;
        Object channel = ArgumentPacker.resolveField(-3581662506782989819L, lambdaKey).get(this);
        Object source = ArgumentPacker.resolveField(-3581662506782989819L, lambdaKey).get(this);
        Object state = call(source, ArgumentPacker.pack(stateKey), ArgumentPacker.resolveMethod(-3642081123558081162L, lambdaKey));
        call(channel, ArgumentPacker.pack((short) applyHigh, (short) applyMid, applyLow, state), ArgumentPacker.resolveMethod(-3641917864570281598L, lambdaKey));
        Asset itemNodes = (Asset) call(this, ArgumentPacker.pack(ArgumentPacker.resolveField(-3581662506782989819L, lambdaKey).get(this), resultKey),
          ArgumentPacker.resolveMethod(-3581711812266899804L, lambdaKey));
        call(this, ArgumentPacker.pack(ArgumentPacker.resolveField(-3581662506782989819L, lambdaKey).get(this), finishKey), ArgumentPacker.resolveMethod(-3581343657439672563L, lambdaKey));
        return itemNodes;
      });
      return (CompletableFuture) call(this, asyncArgs, ArgumentPacker.resolveMethod(1781168150637461594L, userData));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private void openInBrowser(ItemNode item, long day) {
    try {
      Object stream = call(null, ArgumentPacker.pack(item), ArgumentPacker.resolveMethod(9160698699506293717L, day));
      Object mapped = call(stream, ArgumentPacker.pack((Function<ItemNode, Asset>) node -> {
        try {
          long mapKey = 9511271985104L;
          return (Asset) call(node, ArgumentPacker.pack(), ArgumentPacker.resolveMethod(-1270972259091778814L, mapKey));
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
      }), ArgumentPacker.resolveMethod(9160759049507247841L, day));
      Object filtered = call(mapped, ArgumentPacker.pack((Predicate<Asset>) asset -> {
        try {
          long filterKey = 98303342549816L;
          long accessKey = filterKey ^ 0x7d8d7dfa583aL;
          long checkKey = filterKey ^ 0x47c7c1b39ad6L;
          String[] selfEncodedStrings = ClientUtil.getFlags();
          if (selfEncodedStrings == null && !(asset instanceof DocumentNode)) {
            return false;
          }
          DocumentNode document = (DocumentNode) asset;
          Object access = call(document, ArgumentPacker.pack(accessKey), ArgumentPacker.resolveMethod(1892111350439457720L, filterKey));
          return Boolean.TRUE.equals(call(access, ArgumentPacker.pack(new LicenseChecker(), checkKey), ArgumentPacker.resolveMethod(1892336401914690440L, filterKey)));
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
      }), ArgumentPacker.resolveMethod(9164305884731079361L, day));

      call(filtered, ArgumentPacker.pack((Consumer<Asset>) asset -> {
        try {
          long openKey = 9932294513406L;
          long idKey = openKey ^ 0x15817344352eL;
          long numberKey = openKey ^ 0x2f14625e824eL;
          long baseKey = openKey ^ 0x77ac3e36c33aL;
          long providerKey = openKey ^ 0x7068db9a989L;
          long serviceKey = openKey ^ 0x2834e67d7882L;
          long builderKey = openKey ^ 0x5b495faa5a44L;
          long urlKey = openKey ^ 0x54437df7b9b9L;
          String[] selfEncodedStrings = ClientUtil.getFlags();
          Object id = call(item, ArgumentPacker.pack(idKey), ArgumentPacker.resolveMethod(-2256722779767355393L, openKey));
          int number = (Integer) call(id, ArgumentPacker.pack(numberKey), ArgumentPacker.resolveMethod(-2064072488694091143L, openKey));
          String numberText = Integer.toString(number);
          Object sessionValue = ArgumentPacker.resolveField(-2284817931127753459L, openKey).get(this);
          String base = (String) call(sessionValue, ArgumentPacker.pack(baseKey), ArgumentPacker.resolveMethod(-2050626497050716373L, openKey));
          Object provider = call(null, ArgumentPacker.pack(providerKey), ArgumentPacker.resolveMethod(-2050537678495250850L, openKey));
          Object service = call(provider, ArgumentPacker.pack(serviceKey), ArgumentPacker.resolveMethod(-2055209600893385630L, openKey));
          Object builder = call(service, ArgumentPacker.pack(builderKey), ArgumentPacker.resolveMethod(-2250529786542217257L, openKey));
          String url = (String) call(builder, ArgumentPacker.pack(base, numberText, null, urlKey), ArgumentPacker.resolveMethod(-2256585673325850588L, openKey));
          if (selfEncodedStrings == null && url == null) {
            return;
          }
          BrowserUtil.browse(url);
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
      }), ArgumentPacker.resolveMethod(9160855865674696706L, day));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CompletableFuture sendBatch(long userData, List arguments) {
    try {
      long descriptorKey = userData ^ 0x3c257c148c01L;
      long requestKey = userData ^ 0x3e3204fa4ee6L;
      long asyncKey = userData ^ 0x14bfb355821cL;
      int asyncHigh = (int) (asyncKey >>> 48);
      int asyncMid = (int) (asyncKey << 16 >>> 48);
      int asyncLow = (int) (asyncKey << 32 >>> 32);
      String[] selfEncodedStrings = ClientUtil.getFlags();

      if (selfEncodedStrings == null) {
        if ((AssetCache) ArgumentPacker.resolveField(-7057776430458777395L, userData).get(this) == null) {
          ((Logger) ArgumentPacker.resolveField(-7058746765133661604L, userData).get(null)).error(new IllegalStateException(
            decode(1267971180 - 8797, -1267971180 - -1830, (int) userData)));
        } else {
          AssetDescriptor queryBase = (AssetDescriptor) call(ArgumentPacker.resolveField(-7058228985154778333L, userData).get(this),
            ArgumentPacker.pack(descriptorKey), ArgumentPacker.resolveMethod(-7020629411786991609L, userData));
          AssetRequest request = new AssetRequest(queryBase, requestKey,
            (AssetKind) ArgumentPacker.resolveField(-7120594808247552211L, userData).get(null), arguments);
          Object[] asyncArgs = ArgumentPacker.pack((short) asyncHigh, (short) asyncMid, asyncLow, (ThrowableComputable) () -> {
            long lambdaKey = 47469486474578L;
            long sendKey = lambdaKey ^ 0x75db15c490d1L;
            long resultKey = lambdaKey ^ 0x4d0ee8b6c4bL;
            Object channel = ArgumentPacker.resolveField(568011765587364129L, lambdaKey).get(this);
            call(channel, ArgumentPacker.pack(request, sendKey), ArgumentPacker.resolveMethod(343225870972695165L, lambdaKey));
            return (Asset) call(this, ArgumentPacker.pack(ArgumentPacker.resolveField(568011765587364129L, lambdaKey).get(this), resultKey),
              ArgumentPacker.resolveMethod(567816630082604814L, lambdaKey));
          });
          return (CompletableFuture) call(this, asyncArgs, ArgumentPacker.resolveMethod(-7058092904277948703L, userData));
        }
      }

      return (CompletableFuture) call(null, ArgumentPacker.pack(new HandlerUnavailableException()), ArgumentPacker.resolveMethod(-7048880782647832079L, userData));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CompletableFuture closeItem(@NotNull short x, short y, int width, @NotNull DefaultItem node) {
    try {
      long key = (long) x << 48 | (long) y << 48 >>> 16 | (long) width << 32 >>> 32;
      long asyncKey = key ^ 0x5dfe7ca36956L;
      int asyncHigh = (int) (asyncKey >>> 48);
      int asyncMid = (int) (asyncKey << 16 >>> 48);
      int asyncLow = (int) (asyncKey << 32 >>> 32);
      String[] selfEncodedStrings = ClientUtil.getFlags();

      if (node == null) {
        call(null, ArgumentPacker.pack(3), ArgumentPacker.resolveMethod(8449144672223125110L, key));
      }

      Object[] asyncArgs = selfEncodedStrings;
      if (y >= 0) {
        if (asyncArgs == null && (AssetCache) ArgumentPacker.resolveField(8450992585221585799L, key).get(this) == null) {
          ((Logger) ArgumentPacker.resolveField(8448755609044766998L, key).get(null)).error(new IllegalStateException(
            decode(-2073789540 - -(char) -599, 2073789540 - (char) -13708, (int) key)));
          return (CompletableFuture) call(null, ArgumentPacker.pack(new HandlerUnavailableException()), ArgumentPacker.resolveMethod(8459749149380983483L, key));
        }
        asyncArgs = ArgumentPacker.pack((short) asyncHigh, (short) asyncMid, asyncLow, (ThrowableComputable) () -> {
          long lambdaKey = 99916569926135L;
          long closeKey = lambdaKey ^ 0xb83551ca4fL;
          int closeHigh = (int) (closeKey >>> 48);
          int closeMid = (int) (closeKey << 16 >>> 48);
          int closeLow = (int) (closeKey << 32 >>> 32);
          long resultKey = lambdaKey ^ 0x752314c230eeL;
          Object channel = ArgumentPacker.resolveField(6576533376341808516L, lambdaKey).get(this);
          call(channel, ArgumentPacker.pack((short) closeHigh, node, (short) closeMid, closeLow), ArgumentPacker.resolveMethod(6356879778728720722L, lambdaKey));
          Object closed = call(this, ArgumentPacker.pack(ArgumentPacker.resolveField(6576533376341808516L, lambdaKey).get(this), resultKey),
            ArgumentPacker.resolveMethod(6576447071281959851L, lambdaKey));
          return (DefaultItem) closed;
        });
      }
      return (CompletableFuture) call(this, asyncArgs, ArgumentPacker.resolveMethod(8450675568545377707L, key));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CompletableFuture navigate(@NotNull String details, short categoryId, short productCode, int flags) {
    try {
      long key = (long) categoryId << 48 | (long) productCode << 48 >>> 16 | (long) flags << 32 >>> 32;
      long asyncKey = key ^ 0x1b5b013704efL;
      int asyncHigh = (int) (asyncKey >>> 48);
      int asyncMid = (int) (asyncKey << 16 >>> 48);
      int asyncLow = (int) (asyncKey << 32 >>> 32);
      String[] selfEncodedStrings = ClientUtil.getFlags();

      if (details == null) {
        call(null, ArgumentPacker.pack(4), ArgumentPacker.resolveMethod(1799226487437145039L, key));
      }

      Object[] asyncArgs = selfEncodedStrings;
      if (productCode > 0) {
        if (asyncArgs == null && (ItemNode) ArgumentPacker.resolveField(1800972703368066224L, key).get(this) == null) {
          ((Logger) ArgumentPacker.resolveField(1799545203345308847L, key).get(null)).error(new IllegalStateException(
            decode(-101579250 + -(char) -3822, 101579250 + (char) -9641, (int) key)));
          return (CompletableFuture) call(null, ArgumentPacker.pack(new HandlerUnavailableException()), ArgumentPacker.resolveMethod(1791966058866824962L, key));
        }
        asyncArgs = ArgumentPacker.pack((short) asyncHigh, (short) asyncMid, asyncLow, (ThrowableComputable) () -> {
          long lambdaKey = 105265534988237L;
          long queryKey = lambdaKey ^ 0x7eb7bcdcc867L;
          int queryHigh = (int) (queryKey >>> 48);
          int queryMid = (int) (queryKey << 16 >>> 48);
          int queryLow = (int) (queryKey << 32 >>> 32);
          long accessKey = lambdaKey ^ 0x7b5870fbaccfL;
          long checkKey = lambdaKey ^ 0x4112ccb26e23L;
          long waitKey = lambdaKey ^ 0x2624f217f16fL;
          int waitHigh = (int) (waitKey >>> 48);
          int waitMid = (int) (waitKey << 16 >>> 48);
          int waitLow = (int) (waitKey << 32 >>> 32);
          long resultKey = lambdaKey ^ 0x7041bdbb86d4L;
          Object channel = ArgumentPacker.resolveField(-1333511486465818320L, lambdaKey).get(this);
          call(channel, ArgumentPacker.pack((short) queryHigh, (short) queryMid, queryLow, details.trim()), ArgumentPacker.resolveMethod(-1278947200735149385L, lambdaKey));
          String[] innerFlags = ClientUtil.getFlags();
          AssetException failure = null;
          try {
            Object source = ArgumentPacker.resolveField(-1333511486465818320L, lambdaKey).get(this);
            Object current = (Asset) call(source, ArgumentPacker.pack(), ArgumentPacker.resolveMethod(-1278513850301779169L, lambdaKey));
            if (innerFlags != null) {
              failure = (AssetException) current;
            } else {
              boolean granted = false;
              if (current instanceof DocumentNode) {
                DocumentNode document = (DocumentNode) current;
                Object access = call(document, ArgumentPacker.pack(accessKey), ArgumentPacker.resolveMethod(-1245482883361257651L, lambdaKey));
                granted = Boolean.TRUE.equals(call(access, ArgumentPacker.pack(new LicenseChecker(), checkKey),
                  ArgumentPacker.resolveMethod(-1245268131250991235L, lambdaKey)));
              }
              if (!granted) {
                // Waits up to five seconds for the check and keeps the exception it returns, if any
                Object pending = call(this, ArgumentPacker.pack((short) waitHigh, (short) waitMid, waitLow, (ThrowableComputable) () -> {
                  long checkBase = 55244618912333L;
                  long verifyKey = checkBase ^ 0x480f6289f838L;
                  try {
                    Object checker = ArgumentPacker.resolveField(-3387261220200481616L, checkBase).get(this);
                    call(checker, ArgumentPacker.pack(verifyKey), ArgumentPacker.resolveMethod(-3388702211138513404L, checkBase));
                    return null;
                  } catch (AssetException e) {
                    return e;
                  }
                }), ArgumentPacker.resolveMethod(-1333154011635993198L, lambdaKey));
                failure = (AssetException) call(pending, ArgumentPacker.pack(5000L, TimeUnit.MILLISECONDS), ArgumentPacker.resolveMethod(-1333071244412824629L, lambdaKey));
              }
            }
          } catch (Throwable ignored) {
            // errors during the access check are ignored
          }

          if (innerFlags != null || failure != null) {
            throw failure;
          }
          return (Asset) call(this, ArgumentPacker.pack(ArgumentPacker.resolveField(-1333511486465818320L, lambdaKey).get(this), resultKey),
            ArgumentPacker.resolveMethod(-1333559556322433647L, lambdaKey));
        });
      }
      return (CompletableFuture) call(this, asyncArgs, ArgumentPacker.resolveMethod(1801318915719839762L, key));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CompletableFuture startSession2(long userData) {
    try {
      long asyncKey = userData ^ 0x777354291d6aL;
      int asyncHigh = (int) (asyncKey >>> 48);
      int asyncMid = (int) (asyncKey << 16 >>> 48);
      int asyncLow = (int) (asyncKey << 32 >>> 32);
      String[] selfEncodedStrings = ClientUtil.getFlags();

      if (selfEncodedStrings == null && (AssetCache) ArgumentPacker.resolveField(106923614713794491L, userData).get(this) == null) {
        ((Logger) ArgumentPacker.resolveField(107005552600130858L, userData).get(null)).error(new IllegalStateException(
          decode(-1393667310 - -(char) -17817, 1393667310 - (char) -8414, (int) userData)));
        return (CompletableFuture) call(null, ArgumentPacker.pack(new HandlerUnavailableException()), ArgumentPacker.resolveMethod(97737283784822407L, userData));
      }

      Object[] asyncArgs = ArgumentPacker.pack((short) asyncHigh, (short) asyncMid, asyncLow, (ThrowableComputable) () -> {
        long lambdaKey = 127078663970267L;
        long lockKey = lambdaKey ^ 0x2e1ffdc7e56aL;
        int lockHigh = (int) (lockKey >>> 48);
        int lockMid = (int) (lockKey << 16 >>> 48);
        int lockLow = (int) (lockKey << 32 >>> 32);
        long descriptorKey = lambdaKey ^ 0x2290f918cd64L;
        long requestKey = lambdaKey ^ 0x430910a91ba2L;
        long sendKey = lambdaKey ^ 0x2d6482ba4858L;
        long listKey = lambdaKey ^ 0x560a2e864593L;
        long releaseKey = lambdaKey ^ 0x29f458664e63L;
        int releaseHigh = (int) (releaseKey >>> 48);
        int releaseMid = (int) (releaseKey << 16 >>> 48);
        int releaseLow = (int) (releaseKey << 32 >>> 32);
        Object channel = ArgumentPacker.resolveField(-2348447919051566680L, lambdaKey).get(this);
        DefaultItem node = (DefaultItem) call(channel, ArgumentPacker.pack((short) lockHigh, (short) lockMid, lockLow),
          ArgumentPacker.resolveMethod(-2572982843013283030L, lambdaKey));
        List availableAssets;

        try {
          Object target = ArgumentPacker.resolveField(-2348447919051566680L, lambdaKey).get(this);
          Object source = ArgumentPacker.resolveField(-2348279107945002426L, lambdaKey).get(this);
          AssetDescriptor descriptor = (AssetDescriptor) call(source, ArgumentPacker.pack(descriptorKey), ArgumentPacker.resolveMethod(-2309035944947574430L, lambdaKey));
          call(target, ArgumentPacker.pack(new AssetRequest(descriptor, requestKey), sendKey), ArgumentPacker.resolveMethod(-2573179761535489292L, lambdaKey));
          Object results = ArgumentPacker.resolveField(-2348447919051566680L, lambdaKey).get(this);
          availableAssets = (List) call(results, ArgumentPacker.pack(listKey), ArgumentPacker.resolveMethod(-2309800729616974233L, lambdaKey));
        } catch (AssetFormatException e) {
          availableAssets = (List) call(null, ArgumentPacker.pack(), ArgumentPacker.resolveMethod(-2560078479539568013L, lambdaKey));
        } finally {
          Object target = ArgumentPacker.resolveField(-2348447919051566680L, lambdaKey).get(this);
          call(target, ArgumentPacker.pack((short) releaseHigh, node, (short) releaseMid, releaseLow), ArgumentPacker.resolveMethod(-2588438152321778306L, lambdaKey));
        }

        return availableAssets;
      });
      return (CompletableFuture) call(this, asyncArgs, ArgumentPacker.resolveMethod(106677000889063831L, userData));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CompletableFuture subscribe(@NotNull String path, @Nullable long userData, @Nullable Runnable data) {
    try {
      long asyncKey = userData ^ 0x4c88556a9d62L;
      int asyncHigh = (int) (asyncKey >>> 48);
      int asyncMid = (int) (asyncKey << 16 >>> 48);
      int asyncLow = (int) (asyncKey << 32 >>> 32);
      String[] selfEncodedStrings = ClientUtil.getFlags();

      if (path == null) {
        call(null, ArgumentPacker.pack(5), ArgumentPacker.resolveMethod(-9118253062552049086L, userData));
      }

      Object[] asyncArgs = selfEncodedStrings;
      if (userData > 0L) {
        if (asyncArgs == null && (TicketClient) ArgumentPacker.resolveField(-9118314378021495356L, userData).get(this) == null) {
          ((Logger) ArgumentPacker.resolveField(-9118642451861854942L, userData).get(null)).error(new IllegalStateException(
            decode(-1381215660 - -15133, 1381215660 - 24552, (int) userData)));
          return (CompletableFuture) call(null, ArgumentPacker.pack(new HandlerUnavailableException()), ArgumentPacker.resolveMethod(-9127951531464864113L, userData));
        }
        asyncArgs = ArgumentPacker.pack((short) asyncHigh, (short) asyncMid, asyncLow, (ThrowableComputable) () -> {
          long lambdaKey = 75057783310976L;
          long startKey = lambdaKey ^ 0x268166643ad5L;
          long subscriptionKey = lambdaKey ^ 0x6823a0a28ef4L;
          long registerKey = lambdaKey ^ 0x753fe1b42449L;
          int registerHigh = (int) (registerKey >>> 48);
          int registerMid = (int) (registerKey << 16 >>> 48);
          int registerLow = (int) (registerKey << 32 >>> 32);
          long resultKey = lambdaKey ^ 0x6bbf77e96399L;
          long flagKey = lambdaKey ^ 0x423af61db972L;
          long messageKey = lambdaKey ^ 0x5d2c61ead37dL;
          long releaseKey = lambdaKey ^ 0x246c7343757cL;
          int releaseHigh = (int) (releaseKey >>> 48);
          int releaseMid = (int) (releaseKey << 16 >>> 48);
          int releaseLow = (int) (releaseKey << 32 >>> 32);
          String[] innerFlags = ClientUtil.getFlags();
          try {
            Object channel = ArgumentPacker.resolveField(591462696161809540L, lambdaKey).get(this);
            call(channel, ArgumentPacker.pack(startKey), ArgumentPacker.resolveMethod(817772736504064943L, lambdaKey));
            Object registry = ArgumentPacker.resolveField(591462696161809540L, lambdaKey).get(this);
            call(registry, ArgumentPacker.pack((short) registerHigh, (short) registerMid,
              new Subscription(subscriptionKey, path, (Consumer<SubscriptionEvent>) event -> {
                try {
                  String[] updateFlags = ClientUtil.getFlags();
                  if (event == null) {
                    return;
                  }
                  Runnable callback = data;
                  if (updateFlags == null) {
                    if (callback == null) {
                      return;
                    }
                    callback = data;
                  }
                  callback.run();
                } catch (Throwable e) {
                  throw sneakyThrow(e);
                }
              }), registerLow), ArgumentPacker.resolveMethod(827172081984230134L, lambdaKey));
            Object handle = call(this, ArgumentPacker.pack(ArgumentPacker.resolveField(591462696161809540L, lambdaKey).get(this), resultKey),
              ArgumentPacker.resolveMethod(590857039975022812L, lambdaKey));
            return (SubscriptionHandle) handle;
          } catch (Renderable e) {
            if (innerFlags == null) {
              boolean flagged = (Boolean) call(e, ArgumentPacker.pack(flagKey), ArgumentPacker.resolveMethod(634046548214634883L, lambdaKey));
              if (flagged || (String) call(e, ArgumentPacker.pack(messageKey), ArgumentPacker.resolveMethod(634268785378947279L, lambdaKey)) == null) {
                Object target = ArgumentPacker.resolveField(591462696161809540L, lambdaKey).get(this);
                call(target, ArgumentPacker.pack((short) releaseHigh, (short) releaseMid, releaseLow), ArgumentPacker.resolveMethod(634176182611708975L, lambdaKey));
              }
            }
            throw e;
          } catch (Throwable e) {
            Object target = ArgumentPacker.resolveField(591462696161809540L, lambdaKey).get(this);
            call(target, ArgumentPacker.pack((short) releaseHigh, (short) releaseMid, releaseLow), ArgumentPacker.resolveMethod(634176182611708975L, lambdaKey));
            throw e;
          }
        });
      }
      return (CompletableFuture) call(this, asyncArgs, ArgumentPacker.resolveMethod(-9119008790695257697L, userData));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CompletableFuture dispose(short x, short y, int width) {
    try {
      long key = (long) x << 48 | (long) y << 48 >>> 16 | (long) width << 32 >>> 32;
      long asyncKey = key ^ 0x7f7f7727897aL;
      int asyncHigh = (int) (asyncKey >>> 48);
      int asyncMid = (int) (asyncKey << 16 >>> 48);
      int asyncLow = (int) (asyncKey << 32 >>> 32);
      String[] selfEncodedStrings = ClientUtil.getFlags();

      if (selfEncodedStrings == null && (ViewNode) ArgumentPacker.resolveField(-7679339262385649692L, key).get(this) == null) {
        ((Logger) ArgumentPacker.resolveField(-7679727016983711430L, key).get(null)).error(new IllegalStateException(
          decode(-1880985570 + -(char) -10570, 1880985570 + (char) -5318, (int) key)));
        return (CompletableFuture) call(null, ArgumentPacker.pack(new HandlerUnavailableException()), ArgumentPacker.resolveMethod(-7688995285732631913L, key));
      }

      Object[] asyncArgs = ArgumentPacker.pack((short) asyncHigh, (short) asyncMid, asyncLow, (ThrowableComputable) () -> {
        long lambdaKey = 37208871634301L;
        Object[] resultArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-8662490739907160767L, lambdaKey).get(this), lambdaKey ^ 0xe2beaf9ec64L);
        return (Asset) call(this, resultArgs, ArgumentPacker.resolveMethod(-8660913786559885535L, lambdaKey));
      });
      return (CompletableFuture) call(this, asyncArgs, ArgumentPacker.resolveMethod(-7680055567620190841L, key));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Nullable
  private Asset resolveItem(ProxyHandler debugInfo, long deadline) throws Exception {
    try {
      long registerKey = deadline ^ 0x691f09ad5179L;
      long stateKey = deadline ^ 0x1315d5b2b04L;
      long resultKey = deadline ^ 0x4228c9551519L;
      String[] selfEncodedStrings = ClientUtil.getFlags();
      Object manager = ArgumentPacker.resolveField(7758977624999217810L, deadline).get(this);
      call(manager, ArgumentPacker.pack(registerKey, ArgumentPacker.resolveField(7759021312414547690L, deadline).get(this), debugInfo), ArgumentPacker.resolveMethod(7554596169473616570L, deadline));
      Object source = ArgumentPacker.resolveField(7758977624999217810L, deadline).get(this);
      ConsentState consentState = (ConsentState) call(source, ArgumentPacker.pack(ArgumentPacker.resolveField(7759021312414547690L, deadline).get(this), stateKey),
        ArgumentPacker.resolveMethod(7711142763786000348L, deadline));

      Object[] resultArgs = selfEncodedStrings;
      if (deadline >= 0L) {
        if (resultArgs == null && consentState == null) {
          return null;
        }
        resultArgs = ArgumentPacker.pack(resultKey);
      }

      return (Asset) call(consentState, resultArgs, ArgumentPacker.resolveMethod(7521874426080221464L, deadline));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private CompletableFuture runAsync(short mode, short queue, int timeout, ThrowableComputable body) {
    try {
      long key = (long) mode << 48 | (long) queue << 48 >>> 16 | (long) timeout << 32 >>> 32;
      CompletableFuture result = new CompletableFuture<>();
      Object executorService = ArgumentPacker.resolveField(2022632216691019158L, key).get(this);
      Object[] taskArgs = ArgumentPacker.pack((Runnable) () -> {
        try {
          long taskKey = 8467947127696L;
          long cancelKey = taskKey ^ 0x3654789fb331L;
          try {
            call(result, ArgumentPacker.pack(body.compute()), ArgumentPacker.resolveMethod(199956296818812789L, taskKey));
          } catch (CancelledException e) {
            Object channel = ArgumentPacker.resolveField(81707696328496141L, taskKey).get(this);
            call(channel, ArgumentPacker.pack(cancelKey), ArgumentPacker.resolveMethod(126837758687853057L, taskKey));
            call(result, ArgumentPacker.pack(e), ArgumentPacker.resolveMethod(81430903078938037L, taskKey));
          } catch (Throwable e) {
            call(result, ArgumentPacker.pack(e), ArgumentPacker.resolveMethod(81430903078938037L, taskKey));
          }
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
      });
      call(executorService, taskArgs, ArgumentPacker.resolveMethod(2262795792900764369L, key));
      return result;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static void throwInvalidArgument(int paramIndex) {
    long key = 94517271654056L;
    String[] selfEncodedStrings = ClientUtil.getFlags();
    String format = decode(-2073658470 - -25729, -2073658470 - -15577, (int) key);
    Object[] args = new Object[3];
    if (selfEncodedStrings == null) {
      switch (paramIndex) {
        case 1:
          args[0] = decode(-2073658470 - -25723, -2073658470 - -11458, (int) key);
          break;
        case 2:
          args[0] = decode(-2073658470 - -25722, 2073658470 - 5784, (int) key);
          break;
        case 3:
          args[0] = decode(-2073658470 - -25725, -2073658470 - -8823, (int) key);
          break;
        case 4:
          args[0] = decode(-2073658470 - -25724, 2073658470 - 18991, (int) key);
          break;
        case 5:
          args[0] = decode(-2073658470 - -25719, 2073658470 - 15197, (int) key);
          break;
        default:
          args[0] = decode(-2073658470 - -25728, 2073658470 - 1606, (int) key);
          break;
      }
    }
    args[1] = decode(-2073658470 - -25718, 2073658470 - 24361, (int) key);
    if (selfEncodedStrings == null) {
      switch (paramIndex) {
        case 3:
          args[2] = decode(-2073658470 - -25720, 2073658470 - 30632, (int) key);
          break;
        case 4:
          args[2] = decode(-2073658470 - -25715, 2073658470 - 25177, (int) key);
          break;
        case 5:
          args[2] = decode(-2073658470 - -25714, 2073658470 - 6089, (int) key);
          break;
        default:
          args[2] = decode(-2073658470 - -25721, 2073658470 - 21588, (int) key);
          break;
      }
    }
    throw new IllegalArgumentException(String.format(format, args));
  }

  /** Invokes a looked-up method and rethrows whatever the target itself threw. */
  private static Object call(Object target, Object[] args, Method method) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Decrypts the encoded string table from its two packed parts.
  static {
    String[] strings = new String[18];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    int partLength = 48;
    int position = -1;
    int key = 17;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] part = data.substring(position, position + partLength).toCharArray();
      int i = 0;
      do {
        int mask;
        switch (i % 7) {
          case 0:
            mask = 123;
            break;
          case 1:
            mask = 109;
            break;
          case 2:
            mask = 27;
            break;
          case 3:
            mask = 40;
            break;
          case 4:
            mask = 1;
            break;
          case 5:
            mask = 56;
            break;
          default:
            mask = 114;
            break;
        }
        part[i] = (char) (part[i] ^ (key ^ mask));
        i++;
      } while (i < part.length);
      strings[count++] = new String(part).intern();
      position += partLength;
      if (position < dataLength) {
        partLength = data.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = data.length();
      partLength = 16;
      position = -1;
      key = 45;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[18];
    LOG = Logger.getInstance(ClientProxy.class);
  }

  /** Returns the decrypted string table entry selected by the arguments, caching it. */
  private static String decode(int index, int seed, int salt) {
    int cacheIndex = (index ^ salt ^ 0xeb5) & 65535;
    if (decodedStrings[cacheIndex] == null) {
      char[] charArray = encodedStrings[cacheIndex].toCharArray();
      int key1 = 0;
      switch (charArray[0] & 255) {
        case 0: key1 = 35; break;
        case 1: key1 = 190; break;
        case 2: key1 = 20; break;
        case 3: key1 = 163; break;
        case 4: key1 = 131; break;
        case 5: key1 = 117; break;
        case 6: key1 = 37; break;
        case 7: key1 = 100; break;
        case 8: key1 = 65; break;
        case 9: key1 = 16; break;
        case 10: key1 = 138; break;
        case 11: key1 = 196; break;
        case 12: key1 = 67; break;
        case 13: key1 = 147; break;
        case 14: key1 = 110; break;
        case 15: key1 = 81; break;
        case 16: key1 = 55; break;
        case 17: key1 = 98; break;
        case 18: key1 = 228; break;
        case 19: key1 = 230; break;
        case 20: key1 = 122; break;
        case 21: key1 = 246; break;
        case 22: key1 = 239; break;
        case 23: key1 = 136; break;
        case 24: key1 = 217; break;
        case 25: key1 = 50; break;
        case 26: key1 = 143; break;
        case 27: key1 = 189; break;
        case 28: key1 = 222; break;
        case 29: key1 = 72; break;
        case 30: key1 = 192; break;
        case 31: key1 = 45; break;
        case 32: key1 = 206; break;
        case 33: key1 = 221; break;
        case 34: key1 = 0; break;
        case 35: key1 = 114; break;
        case 36: key1 = 191; break;
        case 37: key1 = 49; break;
        case 38: key1 = 223; break;
        case 39: key1 = 193; break;
        case 40: key1 = 166; break;
        case 41: key1 = 139; break;
        case 42: key1 = 7; break;
        case 43: key1 = 226; break;
        case 44: key1 = 115; break;
        case 45: key1 = 229; break;
        case 46: key1 = 15; break;
        case 47: key1 = 26; break;
        case 48: key1 = 82; break;
        case 49: key1 = 78; break;
        case 50: key1 = 9; break;
        case 51: key1 = 195; break;
        case 52: key1 = 64; break;
        case 53: key1 = 19; break;
        case 54: key1 = 135; break;
        case 55: key1 = 241; break;
        case 56: key1 = 107; break;
        case 57: key1 = 54; break;
        case 58: key1 = 91; break;
        case 59: key1 = 158; break;
        case 60: key1 = 199; break;
        case 61: key1 = 97; break;
        case 62: key1 = 69; break;
        case 63: key1 = 202; break;
        case 64: key1 = 238; break;
        case 65: key1 = 101; break;
        case 66: key1 = 129; break;
        case 67: key1 = 225; break;
        case 68: key1 = 247; break;
        case 69: key1 = 216; break;
        case 70: key1 = 146; break;
        case 71: key1 = 132; break;
        case 72: key1 = 182; break;
        case 73: key1 = 235; break;
        case 74: key1 = 43; break;
        case 75: key1 = 46; break;
        case 76: key1 = 125; break;
        case 77: key1 = 151; break;
        case 78: key1 = 99; break;
        case 79: key1 = 165; break;
        case 80: key1 = 152; break;
        case 81: key1 = 89; break;
        case 82: key1 = 6; break;
        case 83: key1 = 244; break;
        case 84: key1 = 1; break;
        case 85: key1 = 123; break;
        case 86: key1 = 179; break;
        case 87: key1 = 186; break;
        case 88: key1 = 90; break;
        case 89: key1 = 11; break;
        case 90: key1 = 141; break;
        case 91: key1 = 240; break;
        case 92: key1 = 205; break;
        case 93: key1 = 36; break;
        case 94: key1 = 154; break;
        case 95: key1 = 227; break;
        case 96: key1 = 105; break;
        case 97: key1 = 79; break;
        case 98: key1 = 185; break;
        case 99: key1 = 12; break;
        case 100: key1 = 94; break;
        case 101: key1 = 181; break;
        case 102: key1 = 150; break;
        case 103: key1 = 73; break;
        case 104: key1 = 178; break;
        case 105: key1 = 70; break;
        case 106: key1 = 13; break;
        case 107: key1 = 118; break;
        case 108: key1 = 106; break;
        case 109: key1 = 2; break;
        case 110: key1 = 187; break;
        case 111: key1 = 3; break;
        case 112: key1 = 116; break;
        case 113: key1 = 172; break;
        case 114: key1 = 203; break;
        case 115: key1 = 245; break;
        case 116: key1 = 32; break;
        case 117: key1 = 127; break;
        case 118: key1 = 210; break;
        case 119: key1 = 61; break;
        case 120: key1 = 128; break;
        case 121: key1 = 218; break;
        case 122: key1 = 57; break;
        case 123: key1 = 233; break;
        case 124: key1 = 75; break;
        case 125: key1 = 243; break;
        case 126: key1 = 252; break;
        case 127: key1 = 23; break;
        case 128: key1 = 53; break;
        case 129: key1 = 83; break;
        case 130: key1 = 219; break;
        case 131: key1 = 120; break;
        case 132: key1 = 174; break;
        case 133: key1 = 251; break;
        case 134: key1 = 95; break;
        case 135: key1 = 167; break;
        case 136: key1 = 198; break;
        case 137: key1 = 188; break;
        case 138: key1 = 183; break;
        case 139: key1 = 74; break;
        case 140: key1 = 103; break;
        case 141: key1 = 161; break;
        case 142: key1 = 10; break;
        case 143: key1 = 22; break;
        case 144: key1 = 27; break;
        case 145: key1 = 207; break;
        case 146: key1 = 29; break;
        case 147: key1 = 92; break;
        case 148: key1 = 87; break;
        case 149: key1 = 148; break;
        case 150: key1 = 33; break;
        case 151: key1 = 77; break;
        case 152: key1 = 38; break;
        case 153: key1 = 180; break;
        case 154: key1 = 34; break;
        case 155: key1 = 176; break;
        case 156: key1 = 85; break;
        case 157: key1 = 24; break;
        case 158: key1 = 236; break;
        case 159: key1 = 14; break;
        case 160: key1 = 212; break;
        case 161: key1 = 5; break;
        case 162: key1 = 169; break;
        case 163: key1 = 155; break;
        case 164: key1 = 28; break;
        case 165: key1 = 111; break;
        case 166: key1 = 41; break;
        case 167: key1 = 133; break;
        case 168: key1 = 242; break;
        case 169: key1 = 21; break;
        case 170: key1 = 96; break;
        case 171: key1 = 119; break;
        case 172: key1 = 168; break;
        case 173: key1 = 44; break;
        case 174: key1 = 130; break;
        case 175: key1 = 40; break;
        case 176: key1 = 153; break;
        case 177: key1 = 234; break;
        case 178: key1 = 66; break;
        case 179: key1 = 253; break;
        case 180: key1 = 140; break;
        case 181: key1 = 58; break;
        case 182: key1 = 159; break;
        case 183: key1 = 144; break;
        case 184: key1 = 170; break;
        case 185: key1 = 126; break;
        case 186: key1 = 177; break;
        case 187: key1 = 137; break;
        case 188: key1 = 184; break;
        case 189: key1 = 62; break;
        case 190: key1 = 25; break;
        case 191: key1 = 112; break;
        case 192: key1 = 4; break;
        case 193: key1 = 232; break;
        case 194: key1 = 52; break;
        case 195: key1 = 231; break;
        case 196: key1 = 156; break;
        case 197: key1 = 47; break;
        case 198: key1 = 250; break;
        case 199: key1 = 76; break;
        case 200: key1 = 68; break;
        case 201: key1 = 197; break;
        case 202: key1 = 145; break;
        case 203: key1 = 149; break;
        case 204: key1 = 220; break;
        case 205: key1 = 104; break;
        case 206: key1 = 171; break;
        case 207: key1 = 84; break;
        case 208: key1 = 213; break;
        case 209: key1 = 237; break;
        case 210: key1 = 204; break;
        case 211: key1 = 93; break;
        case 212: key1 = 31; break;
        case 213: key1 = 71; break;
        case 214: key1 = 109; break;
        case 215: key1 = 160; break;
        case 216: key1 = 164; break;
        case 217: key1 = 224; break;
        case 218: key1 = 56; break;
        case 219: key1 = 254; break;
        case 220: key1 = 255; break;
        case 221: key1 = 173; break;
        case 222: key1 = 63; break;
        case 223: key1 = 194; break;
        case 224: key1 = 121; break;
        case 225: key1 = 162; break;
        case 226: key1 = 42; break;
        case 227: key1 = 108; break;
        case 228: key1 = 201; break;
        case 229: key1 = 142; break;
        case 230: key1 = 157; break;
        case 231: key1 = 48; break;
        case 232: key1 = 208; break;
        case 233: key1 = 17; break;
        case 234: key1 = 248; break;
        case 235: key1 = 60; break;
        case 236: key1 = 86; break;
        case 237: key1 = 39; break;
        case 238: key1 = 102; break;
        case 239: key1 = 8; break;
        case 240: key1 = 80; break;
        case 241: key1 = 249; break;
        case 242: key1 = 51; break;
        case 243: key1 = 211; break;
        case 244: key1 = 59; break;
        case 245: key1 = 209; break;
        case 246: key1 = 214; break;
        case 247: key1 = 18; break;
        case 248: key1 = 113; break;
        case 249: key1 = 200; break;
        case 250: key1 = 175; break;
        case 251: key1 = 30; break;
        case 252: key1 = 124; break;
        case 253: key1 = 215; break;
        case 254: key1 = 88; break;
        case 255: key1 = 134; break;
      }
      int baseKey = key1;
      int codeKey = seed ^ salt;
      int key0 = (codeKey & 255) - baseKey;
      if (key0 < 0) key0 += 256;
      int key = ((codeKey & 65535) >>> 8) - baseKey;
      if (key < 0) key += 256;
      for (int i = 0; i < charArray.length; i++) {
        if (i % 2 == 0) {
          charArray[i] ^= key0;
          key0 = ((key0 >>> 3 | key0 << 5) ^ charArray[i]) & 255;
        } else {
          charArray[i] ^= key;
          key = ((key >>> 3 | key << 5) ^ charArray[i]) & 255;
        }
      }
      decodedStrings[cacheIndex] = new String(charArray).intern();
    }
    return decodedStrings[cacheIndex];
  }
}
