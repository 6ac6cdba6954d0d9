package com.intellij.ide.async.H;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

public class vW extends com.intellij.ide.v.r
{
	public static final Key<String> L;
	private com.intellij.ide.async.D a;
	private com.intellij.ide.async.L p;
	private com.intellij.ide.v.v.bE I;
	private final ConcurrentMap<String, vl> x;
	private static final String[] e;
	private static final String[] f;

	// Unpacks the encoded string table used by b(int, int, int).
	static {
		long keySeed = 5466659227428L;
		String[] decoded = new String[16];
		int count = 0;
		String packed = "";
		int packedLength = ""
				.length();
		char chunkLength = '\u0005';
		int offset = -1;
		outer:
		while (true) {
			int salt = 97;
			offset++;
			String chunk = packed.substring(offset, offset + chunkLength);
			int stage = -1;
			while (true) {
				int currentStage = stage;
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int position = 0;
				int limit = charCount;
				char[] buffer = chars;
				int key = salt;
				int ready;
				if (charCount <= 1) {
					ready = 0;
				} else {
					ready = 1;
				}
				while (true) {
					if (ready != 0) {
						if (limit <= position) {
							String value = new String(buffer).intern();
							switch (currentStage) {
								case 0:
									decoded[count++] = value;
									if ((offset += chunkLength) < packedLength) {
										chunkLength = packed.charAt(offset);
										break;
									}
									e = decoded;
									f = new String[16];
									L = Key.create(b(-834129480 - -15327, 834129480 + 9811, (int) keySeed));
									break outer;
								default:
									decoded[count++] = value;
									if ((offset += chunkLength) < packedLength) {
										chunkLength = packed.charAt(offset);
										continue outer;
									}
									packed = "";
									packedLength = ""
											.length();
									chunkLength = '\u001c';
									offset = -1;
									break;
							}
							salt = 32;
							offset++;
							chunk = packed.substring(offset, offset + chunkLength);
							stage = 0;
							break;
						}
						ready = 0;
						continue;
					}
					int keyValue = key;
					char[] target = buffer;
					int targetIndex = position;
					while (true) {
						char original = target[targetIndex];
						int mask;
						switch (position % 7) {
							case 0:
								mask = 101;
								break;
							case 1:
								mask = 109;
								break;
							case 2:
								mask = 18;
								break;
							case 3:
								mask = 120;
								break;
							case 4:
								mask = 123;
								break;
							case 5:
								mask = 62;
								break;
							default:
								mask = 64;
								break;
						}
						target[targetIndex] = (char) (original ^ (keyValue ^ mask));
						position++;
						if (key != 0) {
							ready = 1;
							break;
						}
						keyValue = key;
						target = buffer;
						targetIndex = key;
					}
				}
			}
		}
	}

	public vW() {
		super();
		long seed = 63958816144289L;
		long lookupSeed = seed ^ 0x588ce6c6f3abL;
		long delegateSeed = seed ^ 0x29817baf2264L;
		long stateSeed = seed ^ 0x3fca2042ab9aL;
		long nameSeed = seed ^ 0x785016cc2584L;
		long descriptorSeed = seed ^ 0x5786390d31f7L;
		int descriptorHigh = (int) (descriptorSeed >>> 48);
		int descriptorMid = (int) (descriptorSeed << 16 >>> 48);
		int descriptorLow = (int) (descriptorSeed << 32 >>> 32);
		long handlerSeed = seed ^ 0xc12b12c90c4L;
		boolean flag = vl.o();
		try {
			x = new ConcurrentHashMap<>();
			boolean skipFallback = flag;
			bs registry = new bs();
			ArgumentPacker.resolveField(4181351986133700140L, seed).set(null, registry);
			Object[] lookupArgs = ArgumentPacker.pack(lookupSeed, ApplicationNamesInfo.getInstance().getLowercaseProductName());
			Method lookup = ArgumentPacker.resolveMethod(4214507884193097524L, seed);
			com.intellij.ide.v.g context;
			try {
				context = (com.intellij.ide.v.g) lookup.invoke(null, lookupArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			resolved:
			{
				try {
					if (skipFallback) {
						return;
					}
					if (context != null) {
						break resolved;
					}
				}
				catch (IllegalStateException ex) {
					throw a(ex);
				}
				context = (com.intellij.ide.v.g) ArgumentPacker.resolveField(4215110202093942026L, seed).get(null);
			}
			p = new v4(delegateSeed, context);
			a = new com.intellij.ide.async.D(stateSeed, context);
			Object[] nameArgs = ArgumentPacker.pack(nameSeed);
			Method nameMethod = ArgumentPacker.resolveMethod(4189795274164428806L, seed);
			String name;
			try {
				name = (String) nameMethod.invoke(context, nameArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			I = new com.intellij.ide.v.v.bE(handlerSeed, new com.intellij.ide.pluginInfo.H((short) descriptorHigh, name, (short) descriptorMid, descriptorLow));
			ArgumentPacker.resolveField(4195313103173644519L, seed).setBoolean(this, true);
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	public static synchronized vW b_11(long seed) {
		try {
			long checkSeed = seed ^ 0x10c4754ff4b2L;
			long existingSeed = seed ^ 0x2ff89c48d874L;
			long registerSeed = seed ^ 0x1b5633be282cL;
			int registerHigh = (int) (registerSeed >>> 48);
			int registerMid = (int) (registerSeed << 16 >>> 48);
			int registerLow = (int) (registerSeed << 32 >>> 32);
			boolean checked = vl.q();
			com.intellij.ide.v.r instance;
			created:
			{
				try {
					Object[] checkArgs = ArgumentPacker.pack(checkSeed);
					Method checkMethod = ArgumentPacker.resolveMethod(-7863924430845471826L, seed);
					boolean exists;
					try {
						exists = (Boolean) checkMethod.invoke(null, checkArgs);
					}
					catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
					if (exists) {
						Object[] existingArgs = ArgumentPacker.pack(existingSeed);
						Method existingMethod = ArgumentPacker.resolveMethod(-7893070554376308829L, seed);
						try {
							instance = (com.intellij.ide.v.r) existingMethod.invoke(null, existingArgs);
							break created;
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					}
				}
				catch (IllegalStateException ex) {
					throw a(ex);
				}
				Object[] registerArgs = ArgumentPacker.pack(new vW(), (short) registerHigh, (short) registerMid, registerLow);
				Method registerMethod = ArgumentPacker.resolveMethod(-7864037538065861707L, seed);
				try {
					instance = (com.intellij.ide.v.r) registerMethod.invoke(null, registerArgs);
				}
				catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
			}
			com.intellij.ide.v.r found = instance;
			com.intellij.ide.v.r result;
			typeChecked:
			{
				IllegalStateException failure;
				try {
					result = found;
					if (!checked) {
						break typeChecked;
					}
					if (!(result instanceof vW)) {
						return null;
					}
				}
				catch (IllegalStateException caught) {
					try {
						throw a(caught);
					}
					catch (IllegalStateException rethrown) {
						failure = rethrown;
						throw a(failure);
					}
				}
				try {
					result = found;
					break typeChecked;
				}
				catch (IllegalStateException caught) {
					failure = caught;
				}
				throw a(failure);
			}
			return (vW) result;
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	public vl b(String name, long seed, Function factory) {
		try {
			Object cache = ArgumentPacker.resolveField(-8803848752977342352L, seed).get(this);
			Object[] args = ArgumentPacker.pack(name, factory);
			Method method = ArgumentPacker.resolveMethod(-8804116526730839304L, seed);
			Object value;
			try {
				value = method.invoke(cache, args);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			return (vl) value;
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	public vl v(String name, long seed) {
		try {
			Object cache = ArgumentPacker.resolveField(4202450888722067440L, seed).get(this);
			Object[] args = ArgumentPacker.pack(name);
			Method method = ArgumentPacker.resolveMethod(4202420929565987100L, seed);
			Object value;
			try {
				value = method.invoke(cache, args);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			return (vl) value;
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	public vl b(long seed, String name) {
		try {
			long stateSeed = seed ^ 0x24bc71f58fb5L;
			int stateHigh = (int) (stateSeed >>> 48);
			int stateMid = (int) (stateSeed << 16 >>> 48);
			int stateLow = (int) (stateSeed << 32 >>> 32);
			boolean flag = vl.o();
			Object cache = ArgumentPacker.resolveField(-2365467703479743858L, seed).get(this);
			Object[] args = ArgumentPacker.pack(name);
			Method method = ArgumentPacker.resolveMethod(-2364529835933494478L, seed);
			Object value;
			try {
				value = method.invoke(cache, args);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			vl found = (vl) value;
			boolean skip = flag;
			vl result;
			IllegalStateException failure;
			try {
				result = found;
				if (skip) {
					return result;
				}
				if (result == null) {
					result = found;
					return result;
				}
			}
			catch (IllegalStateException caught) {
				try {
					throw a(caught);
				}
				catch (IllegalStateException rethrown) {
					failure = rethrown;
					throw a(failure);
				}
			}
			try {
				Object[] initArgs = ArgumentPacker.pack((short) stateHigh, (short) stateMid, stateLow);
				Method initMethod = ArgumentPacker.resolveMethod(-2373282083909485671L, seed);
				try {
					initMethod.invoke(found, initArgs);
					result = found;
					return result;
				}
				catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
			}
			catch (IllegalStateException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	@Override
	@NotNull
	public Iterable b_3(long seed) {
		try {
			try {
				Object[] args = ArgumentPacker.pack();
				Method method = ArgumentPacker.resolveMethod(-5666793129269104816L, seed);
				List list;
				try {
					list = (List) method.invoke(null, args);
				}
				catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (seed >= 0L && list == null) {
					Object[] errorArgs = ArgumentPacker.pack(0);
					Method report = ArgumentPacker.resolveMethod(-5682226675382815726L, seed);
					try {
						report.invoke(null, errorArgs);
					}
					catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return list;
			}
			catch (IllegalStateException ex) {
				throw a(ex);
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	@Override
	public boolean x(long seed) {
		try {
			boolean flag = vl.o();
			try {
				Object delegate = ArgumentPacker.resolveField(-2477216087484643267L, seed).get(this);
				Object[] args = ArgumentPacker.pack();
				Method method = ArgumentPacker.resolveMethod(-2476075957218888690L, seed);
				boolean active;
				try {
					active = (Boolean) method.invoke(delegate, args);
				}
				catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (!flag) {
					active = !active;
				}
				return active;
			}
			catch (IllegalStateException ex) {
				throw a(ex);
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	@Override
	public void b(@Nullable long seed, @Nullable String name, @Nullable String value, com.intellij.ide.v.f change) {
	}

	@Override
	public void b(@NotNull long seed, @NotNull com.intellij.ide.async.X view) {
		try {
			try {
				if (seed > 0L && view == null) {
					Object[] errorArgs = ArgumentPacker.pack(1);
					Method report = ArgumentPacker.resolveMethod(5311619401007565952L, seed);
					try {
						report.invoke(null, errorArgs);
					}
					catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return;
			}
			catch (IllegalStateException ex) {
				throw a(ex);
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	@Override
	public com.intellij.ide.v.i b_7(long seed) {
		try {
			Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(-7233726349176579020L, seed).get(this));
			Method method = ArgumentPacker.resolveMethod(-7233652622582292772L, seed);
			try {
				return (com.intellij.ide.v.i) method.invoke(this, args);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	private com.intellij.ide.v.i b(com.intellij.ide.v.v.bE handler) {
		return new bX(this, handler);
	}

	@Override
	@NotNull
	public com.intellij.ide.async.D b(short high, short mid, int low) {
		try {
			long seed = (long) high << 48 | (long) mid << 48 >>> 16 | (long) low << 32 >>> 32;
			long stateSeed = seed ^ 0L;
			int stateHigh = (int) (stateSeed >>> 48);
			int stateMid = (int) (stateSeed << 16 >>> 48);
			int stateLow = (int) (stateSeed << 32 >>> 32);
			boolean checked = vl.q();
			Object cache = ArgumentPacker.resolveField(6516819929048862674L, seed).get(this);
			Object[] valuesArgs = ArgumentPacker.pack();
			Method valuesMethod = ArgumentPacker.resolveMethod(6516935978700768794L, seed);
			Object values;
			try {
				values = valuesMethod.invoke(cache, valuesArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] iteratorArgs = ArgumentPacker.pack();
			Method iteratorMethod = ArgumentPacker.resolveMethod(6553740202082407414L, seed);
			Iterator iterator;
			boolean scan;
			try {
				iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
				scan = checked;
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object current;
			found:
			{
				fallback:
				{
					IllegalStateException failure;
					try {
						current = iterator;
						if (high >= 0) {
							if (!scan) {
								break found;
							}
							Object[] hasNextArgs = ArgumentPacker.pack();
							Method hasNextMethod = ArgumentPacker.resolveMethod(6555541007049694401L, seed);
							Object receiver = current;
							try {
								current = hasNextMethod.invoke(receiver, hasNextArgs);
							}
							catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
						}
						boolean hasNext = (Boolean) current;
						if (!hasNext) {
							break fallback;
						}
					}
					catch (IllegalStateException caught) {
						try {
							throw a(caught);
						}
						catch (IllegalStateException rethrown) {
							failure = rethrown;
							throw a(failure);
						}
					}
					try {
						Object[] nextArgs = ArgumentPacker.pack();
						Method nextMethod = ArgumentPacker.resolveMethod(6555603914438606474L, seed);
						try {
							current = nextMethod.invoke(iterator, nextArgs);
							break found;
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					}
					catch (IllegalStateException caught) {
						failure = caught;
					}
					throw a(failure);
				}
				try {
					com.intellij.ide.async.D state = (com.intellij.ide.async.D) ArgumentPacker.resolveField(6517048330277029533L, seed).get(this);
					if (low >= 0 && state == null) {
						Object[] errorArgs = ArgumentPacker.pack(3);
						Method report = ArgumentPacker.resolveMethod(6516897312845995846L, seed);
						try {
							report.invoke(null, errorArgs);
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					}
					return state;
				}
				catch (IllegalStateException ex) {
					throw a(ex);
				}
			}
			vl flags = (vl) current;
			try {
				Object[] stateArgs = ArgumentPacker.pack((short) stateHigh, (short) stateMid, stateLow);
				Method stateMethod = ArgumentPacker.resolveMethod(6497673132337902935L, seed);
				com.intellij.ide.async.D state;
				try {
					state = (com.intellij.ide.async.D) stateMethod.invoke(flags, stateArgs);
				}
				catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (low >= 0 && state == null) {
					Object[] errorArgs = ArgumentPacker.pack(2);
					Method report = ArgumentPacker.resolveMethod(6516897312845995846L, seed);
					try {
						report.invoke(null, errorArgs);
					}
					catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return state;
			}
			catch (IllegalStateException ex) {
				throw a(ex);
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	@Override
	public String b_4(long seed) {
		try {
			long sourceSeed = seed ^ 0x7b0009b92eaeL;
			long detailSeed = seed ^ 0x1cbdba6df06bL;
			long nameSeed = seed ^ 0x1b2d1bc3f621L;
			Object[] sourceArgs = ArgumentPacker.pack(sourceSeed);
			Method sourceMethod = ArgumentPacker.resolveMethod(-1595606620885972168L, seed);
			Object source;
			try {
				source = sourceMethod.invoke(this, sourceArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] detailArgs = ArgumentPacker.pack(detailSeed);
			Method detailMethod = ArgumentPacker.resolveMethod(-1625481116136775541L, seed);
			Object detail;
			try {
				detail = detailMethod.invoke(source, detailArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] nameArgs = ArgumentPacker.pack(nameSeed);
			Method nameMethod = ArgumentPacker.resolveMethod(-1621216806324554845L, seed);
			String name;
			try {
				name = (String) nameMethod.invoke(detail, nameArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			return name + b(-1618190220 + -(char) -8770, 1618190220 + (char) -22568, (int) seed);
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	@Override
	@NotNull
	public com.intellij.ide.async.L b_6(long seed) {
		try {
			long delegateSeed = seed ^ 0L;
			boolean flag = vl.o();
			Object cache = ArgumentPacker.resolveField(-4073941173758897452L, seed).get(this);
			Object[] valuesArgs = ArgumentPacker.pack();
			Method valuesMethod = ArgumentPacker.resolveMethod(-4073822958445159652L, seed);
			Object values;
			try {
				values = valuesMethod.invoke(cache, valuesArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] iteratorArgs = ArgumentPacker.pack();
			Method iteratorMethod = ArgumentPacker.resolveMethod(-4038146834123321616L, seed);
			Iterator iterator;
			boolean skip;
			try {
				iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
				skip = flag;
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object current;
			found:
			{
				fallback:
				{
					IllegalStateException failure;
					try {
						current = iterator;
						if (seed > 0L) {
							if (skip) {
								break found;
							}
							Object[] hasNextArgs = ArgumentPacker.pack();
							Method hasNextMethod = ArgumentPacker.resolveMethod(-4035255001024331321L, seed);
							Object receiver = current;
							try {
								current = hasNextMethod.invoke(receiver, hasNextArgs);
							}
							catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
						}
						boolean hasNext = (Boolean) current;
						if (!hasNext) {
							break fallback;
						}
					}
					catch (IllegalStateException caught) {
						try {
							throw a(caught);
						}
						catch (IllegalStateException rethrown) {
							failure = rethrown;
							throw a(failure);
						}
					}
					try {
						Object[] nextArgs = ArgumentPacker.pack();
						Method nextMethod = ArgumentPacker.resolveMethod(-4036282849909644404L, seed);
						try {
							current = nextMethod.invoke(iterator, nextArgs);
							break found;
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					}
					catch (IllegalStateException caught) {
						failure = caught;
					}
					throw a(failure);
				}
				try {
					com.intellij.ide.async.L delegate = (com.intellij.ide.async.L) ArgumentPacker.resolveField(-4073688914706848254L, seed).get(this);
					if (seed > 0L && delegate == null) {
						Object[] errorArgs = ArgumentPacker.pack(5);
						Method report = ArgumentPacker.resolveMethod(-4073863517239410112L, seed);
						try {
							report.invoke(null, errorArgs);
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					}
					return delegate;
				}
				catch (IllegalStateException ex) {
					throw a(ex);
				}
			}
			vl flags = (vl) current;
			try {
				Object[] delegateArgs = ArgumentPacker.pack(delegateSeed);
				Method delegateMethod = ArgumentPacker.resolveMethod(-4044517839562013092L, seed);
				com.intellij.ide.async.L delegate;
				try {
					delegate = (com.intellij.ide.async.L) delegateMethod.invoke(flags, delegateArgs);
				}
				catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (seed >= 0L && delegate == null) {
					Object[] errorArgs = ArgumentPacker.pack(4);
					Method report = ArgumentPacker.resolveMethod(-4073863517239410112L, seed);
					try {
						report.invoke(null, errorArgs);
					}
					catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return delegate;
			}
			catch (IllegalStateException ex) {
				throw a(ex);
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	@Override
	@NotNull
	public Deferred b_18(long seed) {
		try {
			long asyncSeed = seed ^ 0x541dcee1388eL;
			try {
				Object[] args = ArgumentPacker.pack(GlobalScope.INSTANCE, asyncSeed, (Supplier<List>) () -> {
					try {
						long base = 84520979394590L;
						long loadSeed = base ^ 0x137c2048db76L;
						long awaitSeed = base ^ 0x4b982b1e5e6bL;
						boolean checked = vl.q();
						SmartList collected = new SmartList();
						boolean proceed = checked;
						Object cache = ArgumentPacker.resolveField(-1026228491487386528L, base).get(this);
						Object[] valuesArgs = ArgumentPacker.pack();
						Method valuesMethod = ArgumentPacker.resolveMethod(-1026063065884742232L, base);
						Object values;
						try {
							values = valuesMethod.invoke(cache, valuesArgs);
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						Object[] iteratorArgs = ArgumentPacker.pack();
						Method iteratorMethod = ArgumentPacker.resolveMethod(-1062303806568056764L, base);
						Iterator iterator;
						try {
							iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						SmartList result;
						while (true) {
							Object[] hasNextArgs = ArgumentPacker.pack();
							Method hasNextMethod = ArgumentPacker.resolveMethod(-1059601016614111373L, base);
							boolean hasNext;
							try {
								hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
							}
							catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							if (!hasNext) {
								break;
							}
							Object[] nextArgs = ArgumentPacker.pack();
							Method nextMethod = ArgumentPacker.resolveMethod(-1060509014411750088L, base);
							Object next;
							try {
								next = nextMethod.invoke(iterator, nextArgs);
							}
							catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							vl flags = (vl) next;
							Object[] loadArgs = ArgumentPacker.pack(loadSeed);
							Method loadMethod = ArgumentPacker.resolveMethod(-1029424625411706518L, base);
							Deferred pending;
							try {
								pending = (Deferred) loadMethod.invoke(flags, loadArgs);
							}
							catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							try {
								Object[] awaitArgs = ArgumentPacker.pack(pending, awaitSeed);
								Method awaitMethod = ArgumentPacker.resolveMethod(-1019317608801100125L, base);
								try {
									awaitMethod.invoke(null, awaitArgs);
								}
								catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
								result = collected;
								if (!proceed) {
									return result;
								}
								Object[] addArgs = ArgumentPacker.pack(pending.getCompleted());
								Method addMethod = ArgumentPacker.resolveMethod(-1030793316250506865L, base);
								try {
									addMethod.invoke(result, addArgs);
								}
								catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
								if (proceed) {
									continue;
								}
							}
							catch (IllegalStateException ex) {
								throw a(ex);
							}
							break;
						}
						result = collected;
						return result;
					}
					catch (Throwable undeclared) {
						throw rethrow$(undeclared);
					}
				});
				Method asyncMethod = ArgumentPacker.resolveMethod(3077822710927695950L, seed);
				Deferred deferred;
				try {
					deferred = (Deferred) asyncMethod.invoke(null, args);
				}
				catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (seed > 0L && deferred == null) {
					Object[] errorArgs = ArgumentPacker.pack(6);
					Method report = ArgumentPacker.resolveMethod(3077303534820814722L, seed);
					try {
						report.invoke(null, errorArgs);
					}
					catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return deferred;
			}
			catch (IllegalStateException ex) {
				throw a(ex);
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	public static void b(Future future, @NotNull com.intellij.ide.dialogs.B listener, short high, short mid, int low) {
		try {
			long seed = (long) high << 48 | (long) mid << 48 >>> 16 | (long) low << 32 >>> 32;
			try {
				if (listener == null) {
					Object[] errorArgs = ArgumentPacker.pack(7);
					Method report = ArgumentPacker.resolveMethod(-8386599832115229014L, seed);
					try {
						report.invoke(null, errorArgs);
					}
					catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
			}
			catch (IllegalStateException ex) {
				throw a(ex);
			}
			SwingUtilities.invokeLater(new bc(future, listener));
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	@NotNull
	static Iterator b(@NotNull long seed, @NotNull Collection plugins) {
		try {
			boolean flag = vl.o();
			Object source;
			loaded:
			{
				argumentChecked:
				{
					IllegalStateException failure;
					try {
						source = plugins;
						if (flag) {
							break loaded;
						}
						if (source != null) {
							break argumentChecked;
						}
					}
					catch (IllegalStateException caught) {
						try {
							throw a(caught);
						}
						catch (IllegalStateException rethrown) {
							failure = rethrown;
							throw a(failure);
						}
					}
					try {
						Object[] errorArgs = ArgumentPacker.pack(8);
						Method report = ArgumentPacker.resolveMethod(-2270445825468619445L, seed);
						try {
							report.invoke(null, errorArgs);
							break argumentChecked;
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					}
					catch (IllegalStateException caught) {
						failure = caught;
					}
					throw a(failure);
				}
				CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
				Object[] joinArgs = ArgumentPacker.pack();
				Method joinMethod = ArgumentPacker.resolveMethod(-2273828005960681390L, seed);
				try {
					source = joinMethod.invoke(enabledPluginRawList, joinArgs);
				}
				catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
			}
			List enabled = (List) source;
			Object[] streamArgs = ArgumentPacker.pack();
			Method streamMethod = ArgumentPacker.resolveMethod(-2272070787364315542L, seed);
			Object stream;
			try {
				stream = streamMethod.invoke(plugins, streamArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] mapArgs = ArgumentPacker.pack((Function<com.intellij.ide.v.p.p, PluginId>) page -> {
				try {
					long base = 45593457051108L;
					Object[] idArgs = ArgumentPacker.pack(base ^ 0x226a1ce92d6aL);
					Method idMethod = ArgumentPacker.resolveMethod(-4312272046413416963L, base);
					try {
						return (PluginId) idMethod.invoke(page, idArgs);
					}
					catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				catch (Throwable undeclared) {
					throw rethrow$(undeclared);
				}
			});
			Method mapMethod = ArgumentPacker.resolveMethod(-2276982950652490658L, seed);
			Object mapped;
			try {
				mapped = mapMethod.invoke(stream, mapArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] collectorArgs = ArgumentPacker.pack();
			Method collectorMethod = ArgumentPacker.resolveMethod(-2270670854953878677L, seed);
			Object collector;
			try {
				collector = collectorMethod.invoke(null, collectorArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] collectArgs = ArgumentPacker.pack(collector);
			Method collectMethod = ArgumentPacker.resolveMethod(-2276222810337828024L, seed);
			Object collected;
			try {
				collected = collectMethod.invoke(mapped, collectArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Set ids = (Set) collected;
			ArrayList result = new ArrayList<>(plugins);
			Object[] iteratorArgs = ArgumentPacker.pack();
			Method iteratorMethod = ArgumentPacker.resolveMethod(-2236075646695395840L, seed);
			Iterator enabledIterator;
			try {
				enabledIterator = (Iterator) iteratorMethod.invoke(enabled, iteratorArgs);
			}
			catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			while (true) {
				Object[] hasNextArgs = ArgumentPacker.pack();
				Method hasNextMethod = ArgumentPacker.resolveMethod(-2236987404538173748L, seed);
				boolean hasNext;
				try {
					hasNext = (Boolean) hasNextMethod.invoke(enabledIterator, hasNextArgs);
				}
				catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				Iterator current = null;
				int useResult;
				if (hasNext) {
					current = enabledIterator;
					useResult = 0;
				} else {
					useResult = 1;
				}
				while (true) {
					if (useResult != 0) {
						Object[] resultIteratorArgs = ArgumentPacker.pack();
						Method resultIteratorMethod = ArgumentPacker.resolveMethod(-2236075646695395840L, seed);
						try {
							current = (Iterator) resultIteratorMethod.invoke(result, resultIteratorArgs);
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						if (seed < 0L) {
							useResult = 0;
							continue;
						}
					} else if (seed > 0L && !flag) {
						Object[] nextArgs = ArgumentPacker.pack();
						Method nextMethod = ArgumentPacker.resolveMethod(-2236242720139295609L, seed);
						Object next;
						try {
							next = nextMethod.invoke(current, nextArgs);
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) next;
						Object[] containsArgs = ArgumentPacker.pack(descriptor.getPluginId());
						Method containsMethod = ArgumentPacker.resolveMethod(-2278141546729781893L, seed);
						boolean known;
						try {
							known = (Boolean) containsMethod.invoke(ids, containsArgs);
						}
						catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						if (!known) {
							String productCode = descriptor.getProductCode();
							try {
								if (productCode != null) {
									Object[] convertArgs = ArgumentPacker.pack(descriptor);
									Method convertMethod = ArgumentPacker.resolveMethod(-2275481840577657128L, seed);
									Object converted;
									try {
										converted = convertMethod.invoke(null, convertArgs);
									}
									catch (InvocationTargetException ex) {
										throw ex.getTargetException();
									}
									Object[] addArgs = ArgumentPacker.pack(converted);
									Method addMethod = ArgumentPacker.resolveMethod(-2301630491391772624L, seed);
									try {
										addMethod.invoke(result, addArgs);
									}
									catch (InvocationTargetException ex) {
										throw ex.getTargetException();
									}
								}
							}
							catch (IllegalStateException ex) {
								throw a(ex);
							}
						}
						if (flag) {
							useResult = 1;
							continue;
						}
						break;
					}
					try {
						if (seed >= 0L && current == null) {
							Object[] errorArgs = ArgumentPacker.pack(9);
							Method report = ArgumentPacker.resolveMethod(-2270445825468619445L, seed);
							try {
								report.invoke(null, errorArgs);
							}
							catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
						}
						return current;
					}
					catch (IllegalStateException ex) {
						throw a(ex);
					}
				}
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	// Throws IllegalArgumentException for codes 1, 7 and 8 and IllegalStateException otherwise,
	// with a message built from the string table.
	private static void v(int code) {
		long seed = 39046910382367L;
		boolean flag = vl.o();
		String template;
		templateChosen:
		{
			try {
				switch (code) {
					case 1:
					case 7:
					case 8:
						break;
					default:
						template = b(1362734790 - 13079, 1362734790 - (char) -28709, (int) seed);
						break templateChosen;
				}
			}
			catch (IllegalStateException ex) {
				throw a(ex);
			}
			template = b(1362734790 - 13080, 1362734790 - 20812, (int) seed);
		}
		int argCount;
		sized:
		{
			IllegalStateException failure;
			try {
				argCount = code;
				if (flag) {
					break sized;
				}
				switch (argCount) {
					case 1:
					case 7:
					case 8:
						argCount = 3;
						break sized;
					default:
						break;
				}
			}
			catch (IllegalStateException caught) {
				try {
					throw a(caught);
				}
				catch (IllegalStateException rethrown) {
					failure = rethrown;
					throw a(failure);
				}
			}
			try {
				argCount = 2;
				break sized;
			}
			catch (IllegalStateException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		Object[] args;
		firstFilled:
		{
			IllegalStateException failure;
			codeEight:
			{
				IllegalStateException pendingFailure;
				codeOneFailure:
				{
					codeOne:
					{
						IllegalStateException nestedFailure;
						defaultFailure:
						{
							try {
								args = new Object[argCount];
								if (flag) {
									break firstFilled;
								}
								switch (code) {
									case 1:
									case 7:
										break codeOne;
									case 8:
										break codeEight;
									default:
										break;
								}
							}
							catch (IllegalStateException caught) {
								try {
									throw a(caught);
								}
								catch (IllegalStateException rethrown) {
									nestedFailure = rethrown;
									break defaultFailure;
								}
							}
							try {
								try {
									args[0] = b(1362734790 - 13085, 1362734790 - 21037, (int) seed);
									if (flag) {
										break codeOne;
									}
									break firstFilled;
								}
								catch (IllegalStateException caught) {
									nestedFailure = caught;
								}
							}
							catch (IllegalStateException caught) {
								pendingFailure = caught;
								break codeOneFailure;
							}
						}
						try {
							throw a(nestedFailure);
						}
						catch (IllegalStateException caught) {
							pendingFailure = caught;
							break codeOneFailure;
						}
					}
					try {
						try {
							args[0] = b(1362734790 - 13086, 1362734790 - (char) -30361, (int) seed);
							if (flag) {
								break codeEight;
							}
							break firstFilled;
						}
						catch (IllegalStateException caught) {
							pendingFailure = caught;
						}
					}
					catch (IllegalStateException caught) {
						failure = caught;
						throw a(failure);
					}
				}
				try {
					throw a(pendingFailure);
				}
				catch (IllegalStateException caught) {
					failure = caught;
					throw a(failure);
				}
			}
			try {
				args[0] = b(1362734790 - 13083, 1362734790 - (char) -25712, (int) seed);
				break firstFilled;
			}
			catch (IllegalStateException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		secondFilled:
		{
			IllegalStateException failure;
			codeNine:
			{
				IllegalStateException pendingFailure;
				codeSixFailure:
				{
					codeSix:
					{
						IllegalStateException nestedFailure;
						codeFourFailure:
						{
							codeFour:
							{
								IllegalStateException innerFailure;
								codeTwoFailure:
								{
									codeTwo:
									{
										IllegalStateException deepFailure;
										codeOneFailure:
										{
											try {
												switch (code) {
													case 1:
													case 7:
													case 8:
														break;
													case 2:
													case 3:
														break codeTwo;
													case 4:
													case 5:
														break codeFour;
													case 6:
														break codeSix;
													case 9:
														break codeNine;
													default:
														args[1] = b(1362734790 - 13084, -1362734790 - -30374, (int) seed);
														if (flag) {
															break;
														}
														break secondFilled;
												}
											}
											catch (IllegalStateException caught) {
												try {
													throw a(caught);
												}
												catch (IllegalStateException rethrown) {
													deepFailure = rethrown;
													break codeOneFailure;
												}
											}
											try {
												try {
													args[1] = b(1362734790 - 13089, -1362734790 - -20318, (int) seed);
													if (flag) {
														break codeTwo;
													}
													break secondFilled;
												}
												catch (IllegalStateException caught) {
													deepFailure = caught;
												}
											}
											catch (IllegalStateException caught) {
												innerFailure = caught;
												break codeTwoFailure;
											}
										}
										try {
											throw a(deepFailure);
										}
										catch (IllegalStateException caught) {
											innerFailure = caught;
											break codeTwoFailure;
										}
									}
									try {
										try {
											args[1] = b(1362734790 - 13090, 1362734790 - (char) -22935, (int) seed);
											if (flag) {
												break codeFour;
											}
											break secondFilled;
										}
										catch (IllegalStateException caught) {
											innerFailure = caught;
										}
									}
									catch (IllegalStateException caught) {
										nestedFailure = caught;
										break codeFourFailure;
									}
								}
								try {
									throw a(innerFailure);
								}
								catch (IllegalStateException caught) {
									nestedFailure = caught;
									break codeFourFailure;
								}
							}
							try {
								try {
									args[1] = b(1362734790 - 13087, 1362734790 - 18907, (int) seed);
									if (flag) {
										break codeSix;
									}
									break secondFilled;
								}
								catch (IllegalStateException caught) {
									nestedFailure = caught;
								}
							}
							catch (IllegalStateException caught) {
								pendingFailure = caught;
								break codeSixFailure;
							}
						}
						try {
							throw a(nestedFailure);
						}
						catch (IllegalStateException caught) {
							pendingFailure = caught;
							break codeSixFailure;
						}
					}
					try {
						try {
							args[1] = b(1362734790 - 13088, 1362734790 - 19719, (int) seed);
							if (flag) {
								break codeNine;
							}
							break secondFilled;
						}
						catch (IllegalStateException caught) {
							pendingFailure = caught;
						}
					}
					catch (IllegalStateException caught) {
						failure = caught;
						throw a(failure);
					}
				}
				try {
					throw a(pendingFailure);
				}
				catch (IllegalStateException caught) {
					failure = caught;
					throw a(failure);
				}
			}
			try {
				args[1] = b(1362734790 - 13093, 1362734790 - (char) -32514, (int) seed);
				break secondFilled;
			}
			catch (IllegalStateException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		thirdFilled:
		{
			IllegalStateException failure;
			codeEight:
			{
				IllegalStateException pendingFailure;
				codeSevenFailure:
				{
					codeSeven:
					{
						IllegalStateException nestedFailure;
						codeOneFailure:
						{
							try {
								switch (code) {
									case 1:
										break;
									case 7:
										break codeSeven;
									case 8:
										break codeEight;
									default:
										if (flag) {
											break;
										}
										break thirdFilled;
								}
							}
							catch (IllegalStateException caught) {
								try {
									throw a(caught);
								}
								catch (IllegalStateException rethrown) {
									nestedFailure = rethrown;
									break codeOneFailure;
								}
							}
							try {
								try {
									args[2] = b(1362734790 - 13094, 1362734790 - (char) -30052, (int) seed);
									if (flag) {
										break codeSeven;
									}
									break thirdFilled;
								}
								catch (IllegalStateException caught) {
									nestedFailure = caught;
								}
							}
							catch (IllegalStateException caught) {
								pendingFailure = caught;
								break codeSevenFailure;
							}
						}
						try {
							throw a(nestedFailure);
						}
						catch (IllegalStateException caught) {
							pendingFailure = caught;
							break codeSevenFailure;
						}
					}
					try {
						try {
							args[2] = b(1362734790 - 13091, -1362734790 - -32174, (int) seed);
							if (flag) {
								break codeEight;
							}
							break thirdFilled;
						}
						catch (IllegalStateException caught) {
							pendingFailure = caught;
						}
					}
					catch (IllegalStateException caught) {
						failure = caught;
						throw a(failure);
					}
				}
				try {
					throw a(pendingFailure);
				}
				catch (IllegalStateException caught) {
					failure = caught;
					throw a(failure);
				}
			}
			try {
				args[2] = b(1362734790 - 13092, -1362734790 - -(char) -28440, (int) seed);
				break thirdFilled;
			}
			catch (IllegalStateException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		RuntimeException error;
		built:
		{
			String message;
			try {
				message = String.format(template, args);
				switch (code) {
					case 1:
					case 7:
					case 8:
						break;
					default:
						error = new IllegalStateException(message);
						break built;
				}
			}
			catch (IllegalStateException ex) {
				throw a(ex);
			}
			error = new IllegalArgumentException(message);
		}
		throw error;
	}

	// Returns the given exception unchanged.
	private static IllegalStateException a(IllegalStateException ex) {
		return ex;
	}

	// Decodes one entry of the string table and caches it.
	private static String b(int id, int key, int seed) {
		int index = (id ^ seed ^ 0x6ab2) & 0xffff;
		if (f[index] == null) {
			char[] chars = e[index].toCharArray();
			int offset;
			switch (chars[0] & 0xff) {
				case 0: offset = 126; break;
				case 1: offset = 6; break;
				case 2: offset = 140; break;
				case 3: offset = 10; break;
				case 4: offset = 173; break;
				case 5: offset = 150; break;
				case 6: offset = 235; break;
				case 7: offset = 121; break;
				case 8: offset = 151; break;
				case 9: offset = 236; break;
				case 10: offset = 18; break;
				case 11: offset = 226; break;
				case 12: offset = 34; break;
				case 13: offset = 212; break;
				case 14: offset = 145; break;
				case 15: offset = 30; break;
				case 16: offset = 114; break;
				case 17: offset = 181; break;
				case 18: offset = 38; break;
				case 19: offset = 2; break;
				case 20: offset = 111; break;
				case 21: offset = 211; break;
				case 22: offset = 97; break;
				case 23: offset = 141; break;
				case 24: offset = 154; break;
				case 25: offset = 57; break;
				case 26: offset = 11; break;
				case 27: offset = 224; break;
				case 28: offset = 4; break;
				case 29: offset = 131; break;
				case 30: offset = 54; break;
				case 31: offset = 23; break;
				case 32: offset = 89; break;
				case 33: offset = 40; break;
				case 34: offset = 208; break;
				case 35: offset = 190; break;
				case 36: offset = 118; break;
				case 37: offset = 158; break;
				case 38: offset = 82; break;
				case 39: offset = 164; break;
				case 40: offset = 102; break;
				case 41: offset = 63; break;
				case 42: offset = 199; break;
				case 43: offset = 149; break;
				case 44: offset = 146; break;
				case 45: offset = 246; break;
				case 46: offset = 15; break;
				case 47: offset = 78; break;
				case 48: offset = 95; break;
				case 49: offset = 204; break;
				case 50: offset = 210; break;
				case 51: offset = 152; break;
				case 52: offset = 81; break;
				case 53: offset = 79; break;
				case 54: offset = 203; break;
				case 55: offset = 19; break;
				case 56: offset = 135; break;
				case 57: offset = 26; break;
				case 58: offset = 41; break;
				case 59: offset = 7; break;
				case 60: offset = 50; break;
				case 61: offset = 202; break;
				case 62: offset = 192; break;
				case 63: offset = 33; break;
				case 64: offset = 180; break;
				case 65: offset = 165; break;
				case 66: offset = 86; break;
				case 67: offset = 191; break;
				case 68: offset = 251; break;
				case 69: offset = 161; break;
				case 70: offset = 25; break;
				case 71: offset = 179; break;
				case 72: offset = 68; break;
				case 73: offset = 45; break;
				case 74: offset = 13; break;
				case 75: offset = 137; break;
				case 76: offset = 103; break;
				case 77: offset = 175; break;
				case 78: offset = 87; break;
				case 79: offset = 168; break;
				case 80: offset = 189; break;
				case 81: offset = 46; break;
				case 82: offset = 100; break;
				case 83: offset = 134; break;
				case 84: offset = 104; break;
				case 85: offset = 223; break;
				case 86: offset = 9; break;
				case 87: offset = 155; break;
				case 88: offset = 75; break;
				case 89: offset = 93; break;
				case 90: offset = 243; break;
				case 91: offset = 143; break;
				case 92: offset = 162; break;
				case 93: offset = 94; break;
				case 94: offset = 230; break;
				case 95: offset = 43; break;
				case 96: offset = 171; break;
				case 97: offset = 88; break;
				case 98: offset = 129; break;
				case 99: offset = 167; break;
				case 100: offset = 240; break;
				case 101: offset = 232; break;
				case 102: offset = 239; break;
				case 103: offset = 119; break;
				case 104: offset = 53; break;
				case 105: offset = 125; break;
				case 106: offset = 28; break;
				case 107: offset = 198; break;
				case 108: offset = 185; break;
				case 109: offset = 56; break;
				case 110: offset = 71; break;
				case 111: offset = 17; break;
				case 112: offset = 228; break;
				case 113: offset = 58; break;
				case 114: offset = 0; break;
				case 115: offset = 209; break;
				case 116: offset = 108; break;
				case 117: offset = 67; break;
				case 118: offset = 37; break;
				case 119: offset = 221; break;
				case 120: offset = 200; break;
				case 121: offset = 255; break;
				case 122: offset = 213; break;
				case 123: offset = 112; break;
				case 124: offset = 64; break;
				case 125: offset = 136; break;
				case 126: offset = 139; break;
				case 127: offset = 36; break;
				case 128: offset = 105; break;
				case 129: offset = 238; break;
				case 130: offset = 216; break;
				case 131: offset = 252; break;
				case 132: offset = 227; break;
				case 133: offset = 39; break;
				case 134: offset = 194; break;
				case 135: offset = 110; break;
				case 136: offset = 156; break;
				case 137: offset = 115; break;
				case 138: offset = 22; break;
				case 139: offset = 123; break;
				case 140: offset = 249; break;
				case 141: offset = 107; break;
				case 142: offset = 214; break;
				case 143: offset = 142; break;
				case 144: offset = 144; break;
				case 145: offset = 120; break;
				case 146: offset = 245; break;
				case 147: offset = 72; break;
				case 148: offset = 187; break;
				case 149: offset = 31; break;
				case 150: offset = 183; break;
				case 151: offset = 186; break;
				case 152: offset = 24; break;
				case 153: offset = 254; break;
				case 154: offset = 20; break;
				case 155: offset = 74; break;
				case 156: offset = 84; break;
				case 157: offset = 91; break;
				case 158: offset = 225; break;
				case 159: offset = 44; break;
				case 160: offset = 132; break;
				case 161: offset = 177; break;
				case 162: offset = 35; break;
				case 163: offset = 27; break;
				case 164: offset = 16; break;
				case 165: offset = 220; break;
				case 166: offset = 42; break;
				case 167: offset = 157; break;
				case 168: offset = 69; break;
				case 169: offset = 188; break;
				case 170: offset = 130; break;
				case 171: offset = 80; break;
				case 172: offset = 3; break;
				case 173: offset = 29; break;
				case 174: offset = 76; break;
				case 175: offset = 8; break;
				case 176: offset = 62; break;
				case 177: offset = 109; break;
				case 178: offset = 196; break;
				case 179: offset = 207; break;
				case 180: offset = 85; break;
				case 181: offset = 51; break;
				case 182: offset = 55; break;
				case 183: offset = 184; break;
				case 184: offset = 206; break;
				case 185: offset = 65; break;
				case 186: offset = 242; break;
				case 187: offset = 172; break;
				case 188: offset = 241; break;
				case 189: offset = 47; break;
				case 190: offset = 174; break;
				case 191: offset = 166; break;
				case 192: offset = 59; break;
				case 193: offset = 32; break;
				case 194: offset = 195; break;
				case 195: offset = 218; break;
				case 196: offset = 92; break;
				case 197: offset = 5; break;
				case 198: offset = 96; break;
				case 199: offset = 127; break;
				case 200: offset = 60; break;
				case 201: offset = 219; break;
				case 202: offset = 90; break;
				case 203: offset = 247; break;
				case 204: offset = 176; break;
				case 205: offset = 244; break;
				case 206: offset = 98; break;
				case 207: offset = 122; break;
				case 208: offset = 113; break;
				case 209: offset = 73; break;
				case 210: offset = 124; break;
				case 211: offset = 229; break;
				case 212: offset = 169; break;
				case 213: offset = 117; break;
				case 214: offset = 234; break;
				case 215: offset = 14; break;
				case 216: offset = 101; break;
				case 217: offset = 77; break;
				case 218: offset = 178; break;
				case 219: offset = 49; break;
				case 220: offset = 231; break;
				case 221: offset = 52; break;
				case 222: offset = 70; break;
				case 223: offset = 248; break;
				case 224: offset = 128; break;
				case 225: offset = 116; break;
				case 226: offset = 253; break;
				case 227: offset = 159; break;
				case 228: offset = 138; break;
				case 229: offset = 153; break;
				case 230: offset = 133; break;
				case 231: offset = 197; break;
				case 232: offset = 193; break;
				case 233: offset = 215; break;
				case 234: offset = 12; break;
				case 235: offset = 61; break;
				case 236: offset = 217; break;
				case 237: offset = 233; break;
				case 238: offset = 170; break;
				case 239: offset = 48; break;
				case 240: offset = 147; break;
				case 241: offset = 1; break;
				case 242: offset = 21; break;
				case 243: offset = 250; break;
				case 244: offset = 99; break;
				case 245: offset = 205; break;
				case 246: offset = 83; break;
				case 247: offset = 222; break;
				case 248: offset = 237; break;
				case 249: offset = 148; break;
				case 250: offset = 163; break;
				case 251: offset = 201; break;
				case 252: offset = 106; break;
				case 253: offset = 182; break;
				case 254: offset = 160; break;
				default: offset = 66; break;
			}
			int mixed = key ^ seed;
			int evenKey = (mixed & 0xff) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int position = 0; position < chars.length; position++) {
				char original = chars[position];
				if (position % 2 == 0) {
					chars[position] = (char) (original ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
				} else {
					chars[position] = (char) (original ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
				}
			}
			f[index] = new String(chars).intern();
		}
		return f[index];
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
