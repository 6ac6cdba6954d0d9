package com.intellij.ide.cardpanel;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.dialogs.Event;
import com.intellij.ide.remote.proxy.LayoutMode;
import com.intellij.ide.remote.proxy.Checks;
import com.intellij.ide.remote.proxy.Handler;
import com.intellij.ide.remote.proxy.RemoteActionInfo;
import com.intellij.ide.remote.proxy.RemoteTask;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"FieldCanBeLocal", "SameParameterValue"})
abstract class NotificationBannerPanel<T extends Handler>
extends BasePanel<T> {
    private JLabel titleLabel;
    private final @NlsContexts.DialogTitle @Nullable String title;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    NotificationBannerPanel(@NotNull Handler handler, long l) {
        this(handler, 0x65a92c6cb4f3L ^ l, null);
    }

    NotificationBannerPanel(@NotNull Handler handler, @NlsContexts.DialogTitle @Nullable long l, @NlsContexts.DialogTitle @Nullable String string) {
        super((short)((0x360097a23603L ^ l) >>> 48), handler, (short)((0x360097a23603L ^ l) << 16 >>> 48), (int)((0x360097a23603L ^ l) << 32 >>> 32));
        this.title = string;
        this.setLayout(new BorderLayout());
    }

    static @NotNull JBFont createTitleFont(long l) {
        try {
            JBFont jBFont = JBFont.regular().biggerOn(7.0f).asBold();
            if (l >= 0L && jBFont == null) {
                Object[] objectArray = ArgumentPacker.pack(2);
                Method method = ArgumentPacker.resolveMethod(-2321546396865059980L, l);
                try {
                    method.invoke(null, objectArray);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
            }
            return jBFont;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    void setTitleVisible(short s, boolean bl, short s2, int n) {
        try {
            long l = (long)s << 48 | ((long)s2 << 48) >>> 16 | ((long)n << 32) >>> 32;
            JLabel jLabel = (JLabel)ArgumentPacker.resolveField(-3142773012890316651L, l).get(this);
            boolean bl2 = false;
            if (bl && ((JLabel)ArgumentPacker.resolveField(-3142773012890316651L, l).get(this)).getText() != null) {
                bl2 = true;
            }
            jLabel.setVisible(bl2);
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    final void initPanels(long l) {
        try {
            long l2 = l ^ 0x42efa7216d2dL;
            long l3 = l ^ 0x4a99321de01dL;
            long l4 = l ^ 0x4b03fa746215L;
            Object[] objectArray = ArgumentPacker.pack(l2);
            Method method = ArgumentPacker.resolveMethod(4777182006112209569L, l);
            Object label;
            try {
                label = method.invoke(this, objectArray);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            ArgumentPacker.resolveField(4777115714742421180L, l).set(this, label);
            this.add((JLabel)ArgumentPacker.resolveField(4777115714742421180L, l).get(this), decodeString(432662070 + 21808, 432662070 + 23155, (int)l));
            Object[] objectArray2 = ArgumentPacker.pack((short)(l3 >>> 48), (short)(l3 << 16 >>> 48), (int)(l3 << 32 >>> 32));
            Method method2 = ArgumentPacker.resolveMethod(4776667302041126404L, l);
            JPanel jPanel;
            try {
                jPanel = (JPanel)method2.invoke(this, objectArray2);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            JPanel jPanel2 = jPanel;
            this.add(jPanel2, decodeString(432662070 + 21809, 432662070 + 20596, (int)l));
            Object[] objectArray3 = ArgumentPacker.pack(l4, jPanel2);
            Method method3 = ArgumentPacker.resolveMethod(4776744892832793511L, l);
            JPanel jPanel3;
            try {
                jPanel3 = (JPanel)method3.invoke(this, objectArray3);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            if (l > 0L && jPanel3 != null) {
                this.add(jPanel3, decodeString(432662070 + 21806, 432662070 + (char) -30208, (int)l));
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull JLabel createTitleLabel(long l) {
        try {
            long l2 = l ^ 0x31b2df19f0acL;
            long l3 = l ^ 0x367b71cd0002L;
            RemoteContext[] remoteContextArray = AbstractStatePanel.getContexts();
            JLabel jLabel = new JLabel((String)ArgumentPacker.resolveField(3415485693073872956L, l).get(this));
            Object[] objectArray = ArgumentPacker.pack(l2);
            Method method = ArgumentPacker.resolveMethod(2893911951354796242L, l);
            JBFont jBFont;
            try {
                jBFont = (JBFont)method.invoke(null, objectArray);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            jLabel.setFont(jBFont);
            Object[] objectArray2 = ArgumentPacker.pack((short)(l3 >>> 48), (short)(l3 << 16 >>> 48), (int)(l3 << 32 >>> 32));
            Method method2 = ArgumentPacker.resolveMethod(3017767214649982960L, l);
            int n;
            try {
                n = (Integer)method2.invoke(this, objectArray2);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            jLabel.setBorder(JBUI.Borders.empty(24, n, 20, 0));
            if (l < 0L) {
                return jLabel;
            }
            if (remoteContextArray == null) {
                jLabel.setVisible(false);
                return jLabel;
            }
            Object[] objectArray3 = ArgumentPacker.pack(0);
            Method method3 = ArgumentPacker.resolveMethod(3414859266377176024L, l);
            try {
                method3.invoke(null, objectArray3);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            return jLabel;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    abstract @NotNull JPanel createContentPanel(short s, short s2, int n);

    protected boolean shouldShowBanner() {
        return false;
    }

    @Nullable JPanel createActionPanel(@Nullable long l, @Nullable JPanel jPanel) {
        try {
            long l2 = l ^ 0xae77f7df637L;
            long l3 = l ^ 0x158897ea0e0fL;
            Object[] objectArray = ArgumentPacker.pack(l2);
            Method method = ArgumentPacker.resolveMethod(2799556964935749933L, l);
            JBPanel jBPanel;
            try {
                jBPanel = (JBPanel)method.invoke(null, objectArray);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            JBPanel jPanel2 = jBPanel;
            Object object = ArgumentPacker.resolveField(2799262923050168375L, l).get(this);
            Object[] objectArray2 = ArgumentPacker.pack(ArgumentPacker.resolveField(2756106613599839652L, l).get(null), ArgumentPacker.resolveField(2751975847188584000L, l).get(null), (short)(l3 >>> 48), (short)(l3 << 16 >>> 48), (int)(l3 << 32 >>> 32), (Consumer<Pair>)pair -> {
                try {
                    long l4 = 81104702055011L;
                    long l5 = l4 ^ 0x8a099d30526L;
                    RemoteContext[] remoteContextArray = AbstractStatePanel.getContexts();
                    RemoteActionInfo remoteActionInfo = (RemoteActionInfo)pair.first;
                    RemoteActionInfo remoteActionInfo2 = (RemoteActionInfo)pair.second;
                    RemoteActionInfo shown = remoteActionInfo;
                    if (remoteContextArray == null) {
                        if (remoteActionInfo != null) {
                            Object[] errorArguments = ArgumentPacker.pack(remoteActionInfo, jPanel2, l5, jPanel, ArgumentPacker.resolveField(-6909452450727222393L, l4).get(null), EditorNotificationPanel.Status.Error);
                            Method update = ArgumentPacker.resolveMethod(-6449353848087090053L, l4);
                            try {
                                update.invoke(this, errorArguments);
                            }
                            catch (InvocationTargetException invocationTargetException) {
                                throw invocationTargetException.getTargetException();
                            }
                            return;
                        }
                        shown = remoteActionInfo2;
                    }
                    if (shown != null) {
                        Object[] infoArguments = ArgumentPacker.pack(remoteActionInfo2, jPanel2, l5, jPanel, ArgumentPacker.resolveField(-6911931733492641693L, l4).get(null), EditorNotificationPanel.Status.Info);
                        Method update = ArgumentPacker.resolveMethod(-6449353848087090053L, l4);
                        try {
                            update.invoke(this, infoArguments);
                        }
                        catch (InvocationTargetException invocationTargetException) {
                            throw invocationTargetException.getTargetException();
                        }
                        if (remoteContextArray == null) {
                            return;
                        }
                    }
                    Object[] clearArguments = ArgumentPacker.pack(null, jPanel2, l5, jPanel, null, null);
                    Method update = ArgumentPacker.resolveMethod(-6449353848087090053L, l4);
                    try {
                        update.invoke(this, clearArguments);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            });
            Method method2 = ArgumentPacker.resolveMethod(2799665720193188914L, l);
            try {
                method2.invoke(object, objectArray2);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            jPanel2.setBorder(JBUI.Borders.empty(1));
            return jPanel2;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void updateBanner(@NlsSafe @Nullable RemoteActionInfo remoteActionInfo, @NotNull JPanel jPanel, @Nullable long l, @Nullable JComponent jComponent, @Nullable Checks checks, @Nullable EditorNotificationPanel.Status status) {
        try {
            long l2 = l ^ 0x2ef1fe018c3fL;
            long l3 = l ^ 0x65709fbbb62bL;
            RemoteContext[] remoteContextArray = AbstractStatePanel.getContexts();
            if (remoteContextArray == null && jPanel == null) {
                Object[] objectArray = ArgumentPacker.pack(4);
                Method method = ArgumentPacker.resolveMethod(-6676273213639467035L, l);
                try {
                    method.invoke(null, objectArray);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
            }
            jPanel.removeAll();
            GroupLayout groupLayout = new GroupLayout(jPanel);
            jPanel.setLayout(groupLayout);
            GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
            GroupLayout.SequentialGroup sequentialGroup2 = groupLayout.createSequentialGroup();
            groupLayout.setHorizontalGroup(sequentialGroup);
            groupLayout.setVerticalGroup(sequentialGroup2);
            boolean noInset = false;
            if (l >= 0L && remoteContextArray == null) {
                Object[] objectArray = ArgumentPacker.pack();
                Method method = ArgumentPacker.resolveMethod(-6676049241638137032L, l);
                try {
                    noInset = (Boolean)method.invoke(this, objectArray);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
            }
            int n;
            if (noInset) {
                n = 0;
            } else {
                Object[] objectArray = remoteContextArray;
                if (l >= 0L) {
                    objectArray = ArgumentPacker.pack((short)(l2 >>> 48), (short)(l2 << 16 >>> 48), (int)(l2 << 32 >>> 32));
                }
                Method method = ArgumentPacker.resolveMethod(-6495215680440978483L, l);
                try {
                    n = (Integer)method.invoke(this, objectArray);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
            }
            int n2 = n;
            if (remoteContextArray != null || jComponent != null) {
                jComponent.setBorder(JBUI.Borders.empty(0, n2));
            }
            update: {
                if (l < 0L) return;
                if (remoteActionInfo == null || checks == null) break update;
                if (l < 0L) return;
                if (status == null) break update;
                int n3 = switch (((int[])ArgumentPacker.resolveField(-6676129474424040897L, l).get(null))[((LayoutMode)ArgumentPacker.resolveField(-6494325400076090368L, l).get(this)).ordinal()]) {
                    case 1 -> 450;
                    case 2 -> 320;
                    default -> throw new IncompatibleClassChangeError();
                };
                int n4 = switch (((int[])ArgumentPacker.resolveField(-6676129474424040897L, l).get(null))[((LayoutMode)ArgumentPacker.resolveField(-6494325400076090368L, l).get(this)).ordinal()]) {
                    case 1 -> 660;
                    case 2 -> 480;
                    default -> throw new IncompatibleClassChangeError();
                };
                int n5 = JBUI.scale(n4);
                Object[] textArguments = ArgumentPacker.pack();
                Method textMethod = ArgumentPacker.resolveMethod(-6676494653644933066L, l);
                String string;
                try {
                    string = (String)textMethod.invoke(remoteActionInfo, textArguments);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                String string2 = HtmlChunk.raw(string).wrapWith(HtmlChunk.div(decodeString(824692440 + 2973, -824692440 - 1575, (int)l) + n3 + decodeString(824692440 + 2970, -824692440 - 3431, (int)l))).wrapWith(HtmlChunk.html()).toString();
                InlineBanner inlineBanner = new NotificationBanner(this, string2, status);
                Object[] taskArguments = ArgumentPacker.pack();
                Method taskMethod = ArgumentPacker.resolveMethod(-6676516314095570613L, l);
                RemoteTask[] remoteTasks;
                try {
                    remoteTasks = (RemoteTask[])taskMethod.invoke(remoteActionInfo, taskArguments);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                for (RemoteTask remoteTask : remoteTasks) {
                    Object[] nameArguments = ArgumentPacker.pack();
                    Method nameMethod = ArgumentPacker.resolveMethod(-6676367013579127509L, l);
                    String name;
                    try {
                        name = (String)nameMethod.invoke(remoteTask, nameArguments);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                    inlineBanner.addAction(name, () -> {
                        try {
                            long l4 = 20054357374878L;
                            long l5 = l4 ^ 0x76e42926c1a4L;
                            Object[] actionArguments = ArgumentPacker.pack();
                            Method actionMethod = ArgumentPacker.resolveMethod(-899060810917051009L, l4);
                            Object action;
                            try {
                                action = actionMethod.invoke(remoteTask, actionArguments);
                            }
                            catch (InvocationTargetException invocationTargetException) {
                                throw invocationTargetException.getTargetException();
                            }
                            Object source = ArgumentPacker.resolveField(-790741324193766423L, l4).get(this);
                            Object[] eventArguments = ArgumentPacker.pack(l5, ArgumentPacker.resolveField(-722797970556803273L, l4).get(null));
                            Method eventMethod = ArgumentPacker.resolveMethod(-722025862709888061L, l4);
                            Object event;
                            try {
                                event = eventMethod.invoke(source, eventArguments);
                            }
                            catch (InvocationTargetException invocationTargetException) {
                                throw invocationTargetException.getTargetException();
                            }
                            Object[] performArguments = ArgumentPacker.pack((Event)event);
                            Method performMethod = ArgumentPacker.resolveMethod(-654627208956246010L, l4);
                            try {
                                performMethod.invoke(action, performArguments);
                            }
                            catch (InvocationTargetException invocationTargetException) {
                                throw invocationTargetException.getTargetException();
                            }
                        }
                        catch (Throwable throwable) {
                            throw sneakyThrow(throwable);
                        }
                    });
                    if (remoteContextArray != null) break;
                }
                // Skipped when the task loop above stopped early.
                if (remoteContextArray == null || remoteTasks.length == 0) {
                    Object[] registerArguments = ArgumentPacker.pack(l3, inlineBanner);
                    Method registerMethod = ArgumentPacker.resolveMethod(-6496055390480145131L, l);
                    try {
                        registerMethod.invoke(null, registerArguments);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                Object[] closableArguments = ArgumentPacker.pack();
                Method closableMethod = ArgumentPacker.resolveMethod(-6676441828341487721L, l);
                boolean closable;
                try {
                    closable = (Boolean)closableMethod.invoke(remoteActionInfo, closableArguments);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                if (remoteContextArray == null) {
                    if (closable) {
                        inlineBanner.setCloseAction(() -> {
                            try {
                                long l4 = 41590310954668L;
                                long l5 = l4 ^ 0x6b86cba0e342L;
                                Object service = ArgumentPacker.resolveField(-2002818589264416037L, l4).get(this);
                                Object[] closeArguments = ArgumentPacker.pack(checks, l5, null);
                                Method closeMethod = ArgumentPacker.resolveMethod(-1962219675284077301L, l4);
                                try {
                                    closeMethod.invoke(service, closeArguments);
                                }
                                catch (InvocationTargetException invocationTargetException) {
                                    throw invocationTargetException.getTargetException();
                                }
                            }
                            catch (Throwable throwable) {
                                throw sneakyThrow(throwable);
                            }
                        });
                    }
                    inlineBanner.showCloseButton(closable);
                    sequentialGroup.addComponent(inlineBanner, n5, n5, n5);
                    sequentialGroup2.addComponent(inlineBanner);
                }
                boolean announce;
                if (jComponent == null) {
                    announce = AccessibleAnnouncerUtil.isAnnouncingAvailable();
                } else {
                    Object[] insetArguments = ArgumentPacker.pack();
                    Method insetMethod = ArgumentPacker.resolveMethod(-6675641662011093595L, l);
                    try {
                        announce = (Boolean)insetMethod.invoke(this, insetArguments);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                    if (remoteContextArray == null) {
                        if (announce) {
                            jComponent.setBorder(JBUI.Borders.empty(JBInsets.create(() -> new Insets(jPanel.getHeight(), n2, 0, n2), new Insets(0, 0, 0, 0))));
                        }
                        announce = AccessibleAnnouncerUtil.isAnnouncingAvailable();
                    }
                }
                if (announce) {
                    AccessibleAnnouncerUtil.announce(inlineBanner, IdeBundle.message(decodeString(824692440 + 2971, 824692440 - 7975, (int)l)) + decodeString(824692440 + 2968, -824692440 - 7848, (int)l) + string, false);
                }
            }
            this.revalidate();
            this.repaint();
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        // Unpacks the string table read by decodeString.
        String[] strings = new String[17];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0005';
        int position = -1;
        int key = 6;
        boolean secondPart = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int k = 0;
            do {
                int mask = switch (k % 7) {
                    case 0 -> 42;
                    case 1 -> 112;
                    case 2 -> 120;
                    case 3 -> 113;
                    case 4 -> 45;
                    case 5 -> 90;
                    default -> 40;
                };
                chars[k] = (char)(chars[k] ^ (key ^ mask));
                k++;
            } while (k < chars.length);
            strings[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPart) break;
            secondPart = true;
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            key = 37;
        }
        encodedStrings = strings;
        decodedStrings = new String[17];
    }

    private static void formatError(int n) {
        long l = 11770710417397L;
        RemoteContext[] remoteContextArray = AbstractStatePanel.getContexts();
        String string = switch (n) {
            case 2, 3 -> decodeString(-1795003650 - -(char) -18480, -1795003650 - -(char) -21200, (int)l);
            default -> decodeString(-1795003650 - -(char) -18493, 1795003650 - (char) -14046, (int)l);
        };
        int size;
        if (remoteContextArray != null) {
            size = n;
        } else {
            size = n == 2 || n == 3 ? 2 : 3;
        }
        Object[] objectArray = new Object[size];
        if (remoteContextArray == null) {
            objectArray[0] = switch (n) {
                case 2, 3 -> decodeString(-1795003650 - -(char) -18482, -1795003650 - -(char) -17611, (int)l);
                case 4 -> decodeString(-1795003650 - -(char) -18481, 1795003650 - (char) -15956, (int)l);
                default -> decodeString(-1795003650 - -(char) -18479, 1795003650 - (char) -23722, (int)l);
            };
        }
        if (n != 2 && n != 3) {
            objectArray[1] = decodeString(-1795003650 - -(char) -18484, 1794872580 + (char) -1037, (int)l);
        }
        if (n == 2 || n != 3 && remoteContextArray != null) {
            objectArray[1] = decodeString(-1795003650 - -(char) -18483, -1794872580 + -(char) -711, (int)l);
        }
        if (n == 3 || remoteContextArray != null) {
            objectArray[1] = decodeString(-1795003650 - -(char) -18486, -1795003650 - -(char) -26903, (int)l);
        }
        if (n != 2 && n != 3 && n != 4) {
            objectArray[2] = decodeString(-1795003650 - -(char) -18485, -1795003650 - -(char) -13784, (int)l);
        }
        if (n == 4 || remoteContextArray != null) {
            objectArray[2] = decodeString(-1795003650 - -(char) -18472, -1794872580 + -(char) -3062, (int)l);
        }
        String message = String.format(string, objectArray);
        throw n == 2 || n == 3 ? new IllegalStateException(message) : new IllegalArgumentException(message);
    }

    private static String decodeString(int n, int n2, int n3) {
        int index = (n ^ n3 ^ 0x7D33) & 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int base = switch (chars[0] & 0xFF) {
                case 0 -> 230;
                case 1 -> 159;
                case 2 -> 103;
                case 3 -> 19;
                case 4 -> 155;
                case 5 -> 43;
                case 6 -> 105;
                case 7 -> 235;
                case 8 -> 16;
                case 9 -> 64;
                case 10 -> 101;
                case 11 -> 143;
                case 12 -> 190;
                case 13 -> 201;
                case 14 -> 4;
                case 15 -> 198;
                case 16 -> 2;
                case 17 -> 119;
                case 18 -> 32;
                case 19 -> 59;
                case 20 -> 194;
                case 21 -> 39;
                case 22 -> 20;
                case 23 -> 208;
                case 24 -> 164;
                case 25 -> 27;
                case 26 -> 6;
                case 27 -> 209;
                case 28 -> 202;
                case 29 -> 11;
                case 30 -> 252;
                case 31 -> 178;
                case 32 -> 157;
                case 33 -> 132;
                case 34 -> 67;
                case 35 -> 231;
                case 36 -> 18;
                case 37 -> 135;
                case 38 -> 131;
                case 39 -> 179;
                case 40 -> 125;
                case 41 -> 45;
                case 42 -> 237;
                case 43 -> 60;
                case 44 -> 74;
                case 45 -> 24;
                case 46 -> 150;
                case 47 -> 166;
                case 48 -> 51;
                case 49 -> 85;
                case 50 -> 173;
                case 51 -> 33;
                case 52 -> 170;
                case 53 -> 69;
                case 54 -> 167;
                case 55 -> 70;
                case 56 -> 123;
                case 57 -> 13;
                case 58 -> 156;
                case 59 -> 120;
                case 60 -> 112;
                case 61 -> 176;
                case 62 -> 212;
                case 63 -> 28;
                case 64 -> 188;
                case 65 -> 180;
                case 66 -> 219;
                case 67 -> 245;
                case 68 -> 104;
                case 69 -> 102;
                case 70 -> 247;
                case 71 -> 130;
                case 72 -> 71;
                case 73 -> 216;
                case 74 -> 186;
                case 75 -> 55;
                case 76 -> 42;
                case 77 -> 182;
                case 78 -> 203;
                case 79 -> 177;
                case 80 -> 165;
                case 81 -> 224;
                case 82 -> 106;
                case 83 -> 61;
                case 84 -> 199;
                case 85 -> 242;
                case 86 -> 116;
                case 87 -> 213;
                case 88 -> 191;
                case 89 -> 197;
                case 90 -> 23;
                case 91 -> 140;
                case 92 -> 58;
                case 93 -> 250;
                case 94 -> 111;
                case 95 -> 234;
                case 96 -> 83;
                case 97 -> 146;
                case 98 -> 139;
                case 99 -> 145;
                case 100 -> 154;
                case 101 -> 192;
                case 102 -> 47;
                case 103 -> 136;
                case 104 -> 236;
                case 105 -> 7;
                case 106 -> 73;
                case 107 -> 255;
                case 108 -> 244;
                case 109 -> 22;
                case 110 -> 10;
                case 111 -> 62;
                case 112 -> 193;
                case 113 -> 118;
                case 114 -> 54;
                case 115 -> 109;
                case 116 -> 15;
                case 117 -> 77;
                case 118 -> 25;
                case 119 -> 137;
                case 120 -> 63;
                case 121 -> 232;
                case 122 -> 115;
                case 123 -> 124;
                case 124 -> 12;
                case 125 -> 171;
                case 126 -> 75;
                case 127 -> 205;
                case 128 -> 46;
                case 129 -> 169;
                case 130 -> 254;
                case 131 -> 223;
                case 132 -> 9;
                case 133 -> 138;
                case 134 -> 220;
                case 135 -> 238;
                case 136 -> 181;
                case 137 -> 117;
                case 138 -> 5;
                case 139 -> 227;
                case 140 -> 95;
                case 141 -> 93;
                case 142 -> 127;
                case 143 -> 195;
                case 144 -> 35;
                case 145 -> 147;
                case 146 -> 226;
                case 147 -> 149;
                case 148 -> 88;
                case 149 -> 141;
                case 150 -> 31;
                case 151 -> 89;
                case 152 -> 113;
                case 153 -> 215;
                case 154 -> 122;
                case 155 -> 184;
                case 156 -> 91;
                case 157 -> 81;
                case 158 -> 161;
                case 159 -> 41;
                case 160 -> 30;
                case 161 -> 174;
                case 162 -> 76;
                case 163 -> 153;
                case 164 -> 133;
                case 165 -> 222;
                case 166 -> 84;
                case 167 -> 144;
                case 168 -> 53;
                case 169 -> 34;
                case 170 -> 249;
                case 171 -> 240;
                case 172 -> 183;
                case 173 -> 114;
                case 174 -> 128;
                case 175 -> 151;
                case 176 -> 37;
                case 177 -> 107;
                case 178 -> 233;
                case 179 -> 94;
                case 180 -> 26;
                case 181 -> 204;
                case 182 -> 134;
                case 183 -> 48;
                case 184 -> 0;
                case 185 -> 78;
                case 186 -> 129;
                case 187 -> 248;
                case 188 -> 36;
                case 189 -> 92;
                case 190 -> 40;
                case 191 -> 1;
                case 192 -> 8;
                case 193 -> 206;
                case 194 -> 241;
                case 195 -> 246;
                case 196 -> 79;
                case 197 -> 108;
                case 198 -> 229;
                case 199 -> 152;
                case 200 -> 82;
                case 201 -> 185;
                case 202 -> 66;
                case 203 -> 218;
                case 204 -> 98;
                case 205 -> 225;
                case 206 -> 121;
                case 207 -> 87;
                case 208 -> 148;
                case 209 -> 17;
                case 210 -> 239;
                case 211 -> 187;
                case 212 -> 49;
                case 213 -> 50;
                case 214 -> 168;
                case 215 -> 200;
                case 216 -> 57;
                case 217 -> 80;
                case 218 -> 160;
                case 219 -> 172;
                case 220 -> 21;
                case 221 -> 96;
                case 222 -> 243;
                case 223 -> 72;
                case 224 -> 142;
                case 225 -> 189;
                case 226 -> 52;
                case 227 -> 214;
                case 228 -> 162;
                case 229 -> 99;
                case 230 -> 3;
                case 231 -> 14;
                case 232 -> 126;
                case 233 -> 196;
                case 234 -> 100;
                case 235 -> 44;
                case 236 -> 158;
                case 237 -> 110;
                case 238 -> 90;
                case 239 -> 163;
                case 240 -> 228;
                case 241 -> 221;
                case 242 -> 251;
                case 243 -> 68;
                case 244 -> 210;
                case 245 -> 175;
                case 246 -> 56;
                case 247 -> 211;
                case 248 -> 253;
                case 249 -> 86;
                case 250 -> 38;
                case 251 -> 207;
                case 252 -> 97;
                case 253 -> 65;
                case 254 -> 217;
                default -> 29;
            };
            int mixed = n2 ^ n3;
            int evenKey = (mixed & 0xFF) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xFFFF) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int k = 0; k < chars.length; k++) {
                if (k % 2 == 0) {
                    chars[k] = (char)(chars[k] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[k]) & 0xFF;
                } else {
                    chars[k] = (char)(chars[k] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[k]) & 0xFF;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E)throwable;
    }
}
