package com.intellij.ide.v.v.b;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import com.intellij.ide.dialogs.b9;
import com.intellij.ide.remote.proxy.bU;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class Q extends V<bU> implements n {
    @NotNull
    private final b9 A;
    @NotNull
    private final DefaultListModel<com.intellij.ide.v.g> f = new DefaultListModel<>();
    @NotNull
    private final bY S;
    @NotNull
    private final JPanel E;
    @NotNull
    private final Disposable q_2;
    private static final String[] h;
    private static final String[] i;

    // Unpacks the encrypted string table; entries are decrypted on demand by c
    static {
        String[] decoded = new String[9];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '"';
        int offset = -1;
        chunks: while (true) {
            int seed = 63;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int phase = stage;
                int phaseCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int end = charCount;
                char[] buffer = chars;
                int mask = seed;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int endCopy = end;
                        char[] bufferCopy = buffer;
                        int maskCopy = mask;
                        end = endCopy;
                        if (endCopy <= index) {
                            String value = new String(buffer).intern();
                            int endAgain = end;
                            switch (phase) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    h = decoded;
                                    i = new String[9];
                                    break chunks;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue chunks;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0006';
                                    offset = -1;
                                    break;
                            }
                            seed = 85;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int xorSeed = mask;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char[] out = target;
                        int outIndex = position;
                        int outSeed = xorSeed;
                        char current = target[position];
                        int salt;
                        switch (index % 7) {
                            case 0:
                                salt = 86;
                                break;
                            case 1:
                                salt = 24;
                                break;
                            case 2:
                                salt = 81;
                                break;
                            case 3:
                                salt = 45;
                                break;
                            case 4:
                                salt = 120;
                                break;
                            case 5:
                                salt = 33;
                                break;
                            default:
                                salt = 30;
                                break;
                        }
                        out[outIndex] = (char) (current ^ (outSeed ^ salt));
                        index++;
                        if (mask != 0) {
                            pending = 1;
                            break;
                        }
                        xorSeed = mask;
                        target = buffer;
                        position = mask;
                    }
                }
            }
        }
    }

    Q(@NotNull short keyHigh, @NotNull bU state, @NotNull short keyMid, int keyLow,
            @NotNull com.intellij.ide.v.v.i connectionLock, @NotNull b9 controller)
            throws IllegalAccessException {
        // Rebuild the 64-bit key from its three parts
        super((com.intellij.ide.v.v.c) ArgumentPacker.resolveField(7245858788427853612L, (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32).get(null),
                ((long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32) ^ 0x4c622bc23b08L, state);
        long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
        long superKey = key ^ 0x4c622bc23b08L;
        long panelKey = key ^ 0x1bb12769b471L;
        long listKey = key ^ 0x1a8f928944aeL;
        long setupKey = key ^ 0x654015367768L;
        long messageKey = key ^ 0xc99bcc4ea17L;
        long scrollKey = key ^ 0x7900f9f17fd5L;
        long listenerKey = key ^ 0x3532dfa95035L;
        if (state == null) {
            H(0);
        }
        if (connectionLock == null) {
            H(1);
        }
        if (controller == null) {
            H(2);
        }
        try {
            Object[] panelArgs = ArgumentPacker.pack(panelKey);
            Method panelFactory = ArgumentPacker.resolveMethod(7249695254115455851L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            E = panel;
            q_2 = Disposer.newDisposable();
            A = controller;
            S = new bY((DefaultListModel) ArgumentPacker.resolveField(7326170526084584756L, key).get(this),
                    listKey, connectionLock);
            Object[] setupArgs = ArgumentPacker.pack(setupKey,
                    ArgumentPacker.resolveField(7326141257763940602L, key).get(this));
            Method listSetup = ArgumentPacker.resolveMethod(7249212355444646998L, key);
            try {
                listSetup.invoke(null, setupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((bY) ArgumentPacker.resolveField(7326141257763940602L, key).get(this)).setSelectionMode(0);
            ((bY) ArgumentPacker.resolveField(7326141257763940602L, key).get(this)).setExpandableItemsEnabled(true);
            AccessibleContext accessibleContext = ((bY) ArgumentPacker.resolveField(7326141257763940602L, key)
                    .get(this)).getAccessibleContext();
            Object[] messageArgs = ArgumentPacker.pack(messageKey,
                    c(-1146469290 - -4752, 1146469290 + 16441, (int) key), new Object[0]);
            Method messageLookup = ArgumentPacker.resolveMethod(7449570660838031837L, key);
            String accessibleName;
            try {
                accessibleName = (String) messageLookup.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            accessibleContext.setAccessibleName(accessibleName);
            Object[] scrollArgs = ArgumentPacker.pack(
                    ArgumentPacker.resolveField(7326141257763940602L, key).get(this), scrollKey);
            Method scrollPaneFactory = ArgumentPacker.resolveMethod(7276978271139833854L, key);
            JScrollPane pane;
            try {
                pane = (JScrollPane) scrollPaneFactory.invoke(null, scrollArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JScrollPane scrollPane = pane;
            scrollPane.setHorizontalScrollBarPolicy(31);
            scrollPane.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(),
                    1, 0, 1, 1), JBUI.Borders.emptyTop(4)));
            ((JPanel) ArgumentPacker.resolveField(7325335837862020356L, key).get(this))
                    .setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(),
                    1, 0, 1, 0), JBUI.Borders.emptyRight(20)));
            GroupLayout layout = new GroupLayout(this);
            setLayout(layout);
            GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
            GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            horizontalGroup.addComponent(scrollPane, -2, -2, -2)
                    .addComponent((JPanel) ArgumentPacker.resolveField(7325335837862020356L, key).get(this));
            verticalGroup.addComponent(scrollPane)
                    .addComponent((JPanel) ArgumentPacker.resolveField(7325335837862020356L, key).get(this));
            ((bY) ArgumentPacker.resolveField(7326141257763940602L, key).get(this)).getSelectionModel()
                    .addListSelectionListener(event -> {
                try {
                    long lambdaKey = 40109440088091L;
                    Object[] callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-4961847914733555315L,
                            lambdaKey).get(null), lambdaKey ^ 0x6a2f00f8bdf5L,
                            (com.intellij.ide.v.g) ((bY) ArgumentPacker.resolveField(-4920521785727928601L, lambdaKey)
                            .get(this)).getSelectedValue());
                    Method target = ArgumentPacker.resolveMethod(-5011439636582409284L, lambdaKey);
                    try {
                        target.invoke(state, callArgs);
                        return;
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Object[] itemsListenerArgs = ArgumentPacker.pack(listenerKey,
                    ArgumentPacker.resolveField(7295578795672330183L, key).get(null), (Consumer<List>) list -> {
                try {
                    long lambdaKey = 27282865400451L;
                    long itemsKey = lambdaKey ^ 0x7d66e786e51dL;
                    com.intellij.ide.v.r[] flags = I.b();
                    List items;
                    resolved: {
                        given: {
                            try {
                                items = list;
                                if (flags != null) {
                                    break resolved;
                                }
                                if (items != null) {
                                    break given;
                                }
                            } catch (IllegalArgumentException failure) {
                                throw a(failure);
                            }
                            Object[] callArgs = ArgumentPacker.pack();
                            Method target = ArgumentPacker.resolveMethod(3103601417518975534L, lambdaKey);
                            try {
                                items = (List) target.invoke(null, callArgs);
                                break resolved;
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                        }
                        items = list;
                    }
                    Object[] callArgs = ArgumentPacker.pack(items, itemsKey);
                    Method target = ArgumentPacker.resolveMethod(2967245620315915096L, lambdaKey);
                    try {
                        target.invoke(this, callArgs);
                        return;
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method addItemsListener = ArgumentPacker.resolveMethod(7233132640585138920L, key);
            try {
                addItemsListener.invoke(state, itemsListenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] selectionListenerArgs = ArgumentPacker.pack(listenerKey,
                    ArgumentPacker.resolveField(7295440748723105680L, key).get(null),
                    (Consumer<com.intellij.ide.v.g>) item -> {
                try {
                    long lambdaKey = 7133644489562L;
                    long selectKey = lambdaKey ^ 0x564176096d4dL;
                    Object[] callArgs = ArgumentPacker.pack((short) (int) (selectKey >>> 48),
                            (short) (int) (selectKey << 16 >>> 48), (int) (selectKey << 32 >>> 32), item);
                    Method target = ArgumentPacker.resolveMethod(-9157443771680716730L, lambdaKey);
                    try {
                        target.invoke(this, callArgs);
                        return;
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method addSelectionListener = ArgumentPacker.resolveMethod(7233132640585138920L, key);
            try {
                addSelectionListener.invoke(state, selectionListenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] layoutListenerArgs = ArgumentPacker.pack(listenerKey,
                    ArgumentPacker.resolveField(7295490372263825780L, key).get(null),
                    (Consumer<com.intellij.ide.v.v.v.h>) handler -> {
                try {
                    long lambdaKey = 35317065799757L;
                    long layoutKey = lambdaKey ^ 0x37a130c2255bL;
                    Object[] callArgs = ArgumentPacker.pack(handler, (short) (int) (layoutKey >>> 48),
                            (short) (int) (layoutKey << 16 >>> 48), (int) (layoutKey << 32 >>> 32));
                    Method target = ArgumentPacker.resolveMethod(6621077958068400184L, lambdaKey);
                    try {
                        target.invoke(this, callArgs);
                        return;
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method addLayoutListener = ArgumentPacker.resolveMethod(7233132640585138920L, key);
            try {
                addLayoutListener.invoke(state, layoutListenerArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    void H(long key) {}

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) ArgumentPacker.resolveField(-1337764260621262921L, 48201585520320L)
                    .get(this));
            super.removeNotify();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void b(short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long refreshKey = key ^ 0x1807724c4c6L;
            bU state = (bU) ArgumentPacker.resolveField(-7691691398374423634L, key).get(this);
            Object[] args = ArgumentPacker.pack(refreshKey);
            Method method = ArgumentPacker.resolveMethod(-7748981999090315593L, key);
            try {
                method.invoke(state, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void b(@NotNull List list, long key) {
        try {
            long currentKey = key ^ 0x16fc3f8f9a4L;
            long resetKey = key ^ 0x2218af68ba4cL;
            com.intellij.ide.v.r[] flags = I.b();
            Object value;
            currentResolved: {
                listChecked: {
                    IllegalArgumentException failure;
                    try {
                        value = list;
                        if (flags != null) {
                            break currentResolved;
                        }
                        if (value != null) {
                            break listChecked;
                        }
                    } catch (IllegalArgumentException caught) {
                        try {
                            throw a(caught);
                        } catch (IllegalArgumentException rethrown) {
                            failure = rethrown;
                            throw a(failure);
                        }
                    }
                    try {
                        Object[] args = ArgumentPacker.pack(3);
                        Method method = ArgumentPacker.resolveMethod(-3733365919935827634L, key);
                        try {
                            method.invoke(null, args);
                            break listChecked;
                        } catch (InvocationTargetException invocationFailure) {
                            throw invocationFailure.getTargetException();
                        }
                    } catch (IllegalArgumentException caught) {
                        failure = caught;
                    }
                    throw a(failure);
                }
                bU state = (bU) ArgumentPacker.resolveField(-3673020299878900759L, key).get(this);
                Object[] args = ArgumentPacker.pack(currentKey,
                        ArgumentPacker.resolveField(-3700067388656433656L, key).get(null));
                Method method = ArgumentPacker.resolveMethod(-3604376385049197629L, key);
                try {
                    value = (Object) method.invoke(state, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            com.intellij.ide.v.g current = (com.intellij.ide.v.g) value;
            boolean outcome;
            outcomeKnown: {
                InvocationTargetException invocationFailure;
                IllegalArgumentException failure;
                invocationFailed: {
                    Object result;
                    resultReady: {
                        noSelection: {
                            IllegalArgumentException selectFailure;
                            selectFailed: {
                                IllegalArgumentException checkFailure;
                                checkFailed: {
                                    try {
                                        ((DefaultListModel) ArgumentPacker.resolveField(-3732378385874551636L, key)
                                                .get(this)).clear();
                                        ((DefaultListModel) ArgumentPacker.resolveField(-3732378385874551636L, key)
                                                .get(this)).addAll(list);
                                        Object listComponent = ArgumentPacker.resolveField(-3732487600175922846L, key)
                                                .get(this);
                                        Object[] args = ArgumentPacker.pack(resetKey);
                                        Method method = ArgumentPacker.resolveMethod(-3733433441365419882L, key);
                                        try {
                                            method.invoke(listComponent, args);
                                        } catch (InvocationTargetException caught) {
                                            throw caught.getTargetException();
                                        }
                                        result = current;
                                        if (key <= 0L) {
                                            break resultReady;
                                        }
                                        if (result == null) {
                                            break noSelection;
                                        }
                                        Object[] lookupArgs = ArgumentPacker.pack(current);
                                        Method lookup = ArgumentPacker.resolveMethod(-3633082337819688616L, key);
                                        try {
                                            outcome = (Boolean) lookup.invoke(list, lookupArgs);
                                        } catch (InvocationTargetException caught) {
                                            throw caught.getTargetException();
                                        }
                                        if (flags != null || key <= 0L) {
                                            break outcomeKnown;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        try {
                                            throw a(caught);
                                        } catch (IllegalArgumentException rethrown) {
                                            checkFailure = rethrown;
                                            break checkFailed;
                                        }
                                    }
                                    try {
                                        try {
                                            if (!outcome) {
                                                break noSelection;
                                            }
                                        } catch (IllegalArgumentException caught) {
                                            checkFailure = caught;
                                            break checkFailed;
                                        }
                                        ((bY) ArgumentPacker.resolveField(-3732487600175922846L, key).get(this))
                                                .setSelectedValue(current, true);
                                        if (flags != null) {
                                            break noSelection;
                                        }
                                        return;
                                    } catch (IllegalArgumentException caught) {
                                        selectFailure = caught;
                                        break selectFailed;
                                    }
                                }
                                try {
                                    throw a(checkFailure);
                                } catch (IllegalArgumentException caught) {
                                    selectFailure = caught;
                                }
                            }
                            try {
                                throw a(selectFailure);
                            } catch (IllegalArgumentException caught) {
                                failure = caught;
                                throw a(failure);
                            }
                        }
                        try {
                            Object[] args = ArgumentPacker.pack();
                            Method method = ArgumentPacker.resolveMethod(-3602147722489632707L, key);
                            try {
                                result = method.invoke(list, args);
                            } catch (InvocationTargetException caught) {
                                invocationFailure = caught;
                                break invocationFailed;
                            }
                        } catch (IllegalArgumentException caught) {
                            failure = caught;
                            throw a(failure);
                        }
                    }
                    try {
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            outcome = (Boolean) result;
                            break outcomeKnown;
                        } catch (InvocationTargetException caught) {
                            invocationFailure = caught;
                        }
                    } catch (IllegalArgumentException caught) {
                        failure = caught;
                        throw a(failure);
                    }
                }
                try {
                    throw invocationFailure.getTargetException();
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                }
                throw a(failure);
            }
            try {
                if (!outcome) {
                    ((bY) ArgumentPacker.resolveField(-3732487600175922846L, key).get(this)).setSelectedIndex(0);
                }
                return;
            } catch (IllegalArgumentException e) {
                throw a(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void b(@Nullable short keyHigh, short keyMid, int keyLow, @Nullable com.intellij.ide.v.g item) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            try {
                if (item != null) {
                    ((bY) ArgumentPacker.resolveField(-1316529081098837781L, key).get(this))
                            .setSelectedValue(item, true);
                }
                return;
            } catch (IllegalArgumentException e) {
                throw a(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void v(@Nullable com.intellij.ide.v.v.v.h handler, short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long panelKey = key ^ 0x34298138a874L;
            int panelKeyHigh = (int) (panelKey >>> 48);
            int panelKeyMid = (int) (panelKey << 16 >>> 48);
            int panelKeyLow = (int) (panelKey << 32 >>> 32);
            ((JPanel) ArgumentPacker.resolveField(9131194266712104468L, key).get(this)).removeAll();
            GroupLayout listPanelLayout = new GroupLayout((JPanel) ArgumentPacker.resolveField(9131194266712104468L, key)
                    .get(this));
            ((JPanel) ArgumentPacker.resolveField(9131194266712104468L, key).get(this)).setLayout(listPanelLayout);
            com.intellij.ide.v.r[] flags = I.b();
            GroupLayout.SequentialGroup horizontalListLayoutGroup = listPanelLayout.createSequentialGroup();
            GroupLayout.SequentialGroup verticalListLayoutGroup = listPanelLayout.createSequentialGroup();
            listPanelLayout.setHorizontalGroup(horizontalListLayoutGroup);
            com.intellij.ide.v.r[] flagsCopy = flags;
            Object target;
            repaintTarget: {
                noHandler: {
                    try {
                        listPanelLayout.setVerticalGroup(verticalListLayoutGroup);
                        horizontalListLayoutGroup.addGap(JBUI.scale(20));
                        verticalListLayoutGroup.addGap(JBUI.scale(20));
                        if (flagsCopy != null) {
                            return;
                        }
                        target = handler;
                        if (keyHigh < 0) {
                            break repaintTarget;
                        }
                        if (target == null) {
                            break noHandler;
                        }
                    } catch (IllegalArgumentException e) {
                        throw a(e);
                    }
                    Object[] panelArgs = ArgumentPacker.pack(handler,
                            ArgumentPacker.resolveField(9131524191114513522L, key).get(this), (short) panelKeyHigh,
                            (short) panelKeyMid, ArgumentPacker.resolveField(9131455163653835873L, key).get(this),
                            panelKeyLow);
                    Method panelFactory = ArgumentPacker.resolveMethod(9098597301559573775L, key);
                    I created;
                    try {
                        created = (I) panelFactory.invoke(null, panelArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    I panel = created;
                    horizontalListLayoutGroup.addComponent(panel);
                    verticalListLayoutGroup.addComponent(panel);
                }
                verticalListLayoutGroup.addGap(JBUI.scale(8));
                ((JPanel) ArgumentPacker.resolveField(9131194266712104468L, key).get(this)).revalidate();
                target = ArgumentPacker.resolveField(9131194266712104468L, key).get(this);
            }
            ((JPanel) target).repaint();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws for a null argument; the message is formatted from the string table
    private static void H(int index) {
        long key = 10720649858752L;
        com.intellij.ide.v.r[] flags = I.b();
        String format;
        Object[] args;
        firstArgument: {
            IllegalArgumentException lastFailure;
            caseThree: {
                IllegalArgumentException caseTwoFailure;
                caseTwoFailed: {
                    caseTwo: {
                        IllegalArgumentException caseOneFailure;
                        caseOneFailed: {
                            caseOne: {
                                IllegalArgumentException defaultFailure;
                                defaultFailed: {
                                    try {
                                        format = c(411559800 - (char) -5801, 411428730 + (char) -8326, (int) key);
                                        args = new Object[3];
                                        if (flags != null) {
                                            break firstArgument;
                                        }
                                        switch (index) {
                                            case 1:
                                                break caseOne;
                                            case 2:
                                                break caseTwo;
                                            case 3:
                                                break caseThree;
                                            default:
                                                break;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        try {
                                            throw a(caught);
                                        } catch (IllegalArgumentException rethrown) {
                                            defaultFailure = rethrown;
                                            break defaultFailed;
                                        }
                                    }
                                    try {
                                        try {
                                            args[0] = c(411559800 - (char) -5802, 411428730 + (char) -19871, (int) key);
                                            if (flags != null) {
                                                break caseOne;
                                            }
                                            break firstArgument;
                                        } catch (IllegalArgumentException caught) {
                                            defaultFailure = caught;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        caseOneFailure = caught;
                                        break caseOneFailed;
                                    }
                                }
                                try {
                                    throw a(defaultFailure);
                                } catch (IllegalArgumentException caught) {
                                    caseOneFailure = caught;
                                    break caseOneFailed;
                                }
                            }
                            try {
                                try {
                                    args[0] = c(411559800 - (char) -5803, -411559800 - -(char) -1168, (int) key);
                                    if (flags != null) {
                                        break caseTwo;
                                    }
                                    break firstArgument;
                                } catch (IllegalArgumentException caught) {
                                    caseOneFailure = caught;
                                }
                            } catch (IllegalArgumentException caught) {
                                caseTwoFailure = caught;
                                break caseTwoFailed;
                            }
                        }
                        try {
                            throw a(caseOneFailure);
                        } catch (IllegalArgumentException caught) {
                            caseTwoFailure = caught;
                            break caseTwoFailed;
                        }
                    }
                    try {
                        try {
                            args[0] = c(411559800 - (char) -5804, -411559800 - -(char) -467, (int) key);
                            if (flags != null) {
                                break caseThree;
                            }
                            break firstArgument;
                        } catch (IllegalArgumentException caught) {
                            caseTwoFailure = caught;
                        }
                    } catch (IllegalArgumentException caught) {
                        lastFailure = caught;
                        throw a(lastFailure);
                    }
                }
                try {
                    throw a(caseTwoFailure);
                } catch (IllegalArgumentException caught) {
                    lastFailure = caught;
                    throw a(lastFailure);
                }
            }
            try {
                args[0] = c(411559800 - (char) -5805, -411428730 + -(char) -5972, (int) key);
                break firstArgument;
            } catch (IllegalArgumentException caught) {
                lastFailure = caught;
            }
            throw a(lastFailure);
        }
        remainingArguments: {
            IllegalArgumentException lastFailure;
            caseThreeDetail: {
                IllegalArgumentException defaultFailure;
                defaultDetailFailed: {
                    try {
                        args[1] = c(411559800 - (char) -5806, 411559800 - (char) -385, (int) key);
                        if (flags != null) {
                            break remainingArguments;
                        }
                        switch (index) {
                            case 3:
                                break caseThreeDetail;
                            default:
                                break;
                        }
                    } catch (IllegalArgumentException caught) {
                        try {
                            throw a(caught);
                        } catch (IllegalArgumentException rethrown) {
                            defaultFailure = rethrown;
                            break defaultDetailFailed;
                        }
                    }
                    try {
                        try {
                            args[2] = c(411559800 - (char) -5807, -411428730 + -(char) -756, (int) key);
                            if (flags != null) {
                                break caseThreeDetail;
                            }
                            break remainingArguments;
                        } catch (IllegalArgumentException caught) {
                            defaultFailure = caught;
                        }
                    } catch (IllegalArgumentException caught) {
                        lastFailure = caught;
                        throw a(lastFailure);
                    }
                }
                try {
                    throw a(defaultFailure);
                } catch (IllegalArgumentException caught) {
                    lastFailure = caught;
                    throw a(lastFailure);
                }
            }
            try {
                args[2] = c(411559800 - (char) -5808, 411428730 + (char) -15014, (int) key);
                break remainingArguments;
            } catch (IllegalArgumentException caught) {
                lastFailure = caught;
            }
            throw a(lastFailure);
        }
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    private static IllegalArgumentException a(IllegalArgumentException e) {
        return e;
    }

    // Decrypts the string table entry selected by the arguments and caches it
    private static String c(int indexPart, int seedPart, int key) {
        int keyGen = (indexPart ^ key ^ 0x30e0) & 0xffff;
        if (i[keyGen] == null) {
            char[] array = h[keyGen].toCharArray();
            int seed;
            switch (array[0] & 0xff) {
                case 0:
                    seed = 155;
                    break;
                case 1:
                    seed = 233;
                    break;
                case 2:
                    seed = 51;
                    break;
                case 3:
                    seed = 69;
                    break;
                case 4:
                    seed = 24;
                    break;
                case 5:
                    seed = 194;
                    break;
                case 6:
                    seed = 14;
                    break;
                case 7:
                    seed = 38;
                    break;
                case 8:
                    seed = 64;
                    break;
                case 9:
                    seed = 31;
                    break;
                case 10:
                    seed = 174;
                    break;
                case 11:
                    seed = 161;
                    break;
                case 12:
                    seed = 232;
                    break;
                case 13:
                    seed = 62;
                    break;
                case 14:
                    seed = 71;
                    break;
                case 15:
                    seed = 252;
                    break;
                case 16:
                    seed = 137;
                    break;
                case 17:
                    seed = 97;
                    break;
                case 18:
                    seed = 86;
                    break;
                case 19:
                    seed = 95;
                    break;
                case 20:
                    seed = 227;
                    break;
                case 21:
                    seed = 21;
                    break;
                case 22:
                    seed = 121;
                    break;
                case 23:
                    seed = 23;
                    break;
                case 24:
                    seed = 237;
                    break;
                case 25:
                    seed = 2;
                    break;
                case 26:
                    seed = 28;
                    break;
                case 27:
                    seed = 120;
                    break;
                case 28:
                    seed = 170;
                    break;
                case 29:
                    seed = 164;
                    break;
                case 30:
                    seed = 59;
                    break;
                case 31:
                    seed = 182;
                    break;
                case 32:
                    seed = 129;
                    break;
                case 33:
                    seed = 139;
                    break;
                case 34:
                    seed = 20;
                    break;
                case 35:
                    seed = 180;
                    break;
                case 36:
                    seed = 241;
                    break;
                case 37:
                    seed = 93;
                    break;
                case 38:
                    seed = 254;
                    break;
                case 39:
                    seed = 153;
                    break;
                case 40:
                    seed = 73;
                    break;
                case 41:
                    seed = 30;
                    break;
                case 42:
                    seed = 65;
                    break;
                case 43:
                    seed = 53;
                    break;
                case 44:
                    seed = 196;
                    break;
                case 45:
                    seed = 219;
                    break;
                case 46:
                    seed = 243;
                    break;
                case 47:
                    seed = 7;
                    break;
                case 48:
                    seed = 222;
                    break;
                case 49:
                    seed = 229;
                    break;
                case 50:
                    seed = 66;
                    break;
                case 51:
                    seed = 123;
                    break;
                case 52:
                    seed = 218;
                    break;
                case 53:
                    seed = 148;
                    break;
                case 54:
                    seed = 57;
                    break;
                case 55:
                    seed = 104;
                    break;
                case 56:
                    seed = 203;
                    break;
                case 57:
                    seed = 116;
                    break;
                case 58:
                    seed = 67;
                    break;
                case 59:
                    seed = 238;
                    break;
                case 60:
                    seed = 26;
                    break;
                case 61:
                    seed = 135;
                    break;
                case 62:
                    seed = 231;
                    break;
                case 63:
                    seed = 39;
                    break;
                case 64:
                    seed = 141;
                    break;
                case 65:
                    seed = 183;
                    break;
                case 66:
                    seed = 206;
                    break;
                case 67:
                    seed = 15;
                    break;
                case 68:
                    seed = 172;
                    break;
                case 69:
                    seed = 234;
                    break;
                case 70:
                    seed = 201;
                    break;
                case 71:
                    seed = 181;
                    break;
                case 72:
                    seed = 215;
                    break;
                case 73:
                    seed = 217;
                    break;
                case 74:
                    seed = 152;
                    break;
                case 75:
                    seed = 49;
                    break;
                case 76:
                    seed = 0;
                    break;
                case 77:
                    seed = 75;
                    break;
                case 78:
                    seed = 202;
                    break;
                case 79:
                    seed = 177;
                    break;
                case 80:
                    seed = 166;
                    break;
                case 81:
                    seed = 226;
                    break;
                case 82:
                    seed = 211;
                    break;
                case 83:
                    seed = 250;
                    break;
                case 84:
                    seed = 80;
                    break;
                case 85:
                    seed = 8;
                    break;
                case 86:
                    seed = 60;
                    break;
                case 87:
                    seed = 78;
                    break;
                case 88:
                    seed = 242;
                    break;
                case 89:
                    seed = 54;
                    break;
                case 90:
                    seed = 204;
                    break;
                case 91:
                    seed = 63;
                    break;
                case 92:
                    seed = 199;
                    break;
                case 93:
                    seed = 179;
                    break;
                case 94:
                    seed = 224;
                    break;
                case 95:
                    seed = 236;
                    break;
                case 96:
                    seed = 251;
                    break;
                case 97:
                    seed = 190;
                    break;
                case 98:
                    seed = 223;
                    break;
                case 99:
                    seed = 193;
                    break;
                case 100:
                    seed = 246;
                    break;
                case 101:
                    seed = 103;
                    break;
                case 102:
                    seed = 149;
                    break;
                case 103:
                    seed = 6;
                    break;
                case 104:
                    seed = 81;
                    break;
                case 105:
                    seed = 105;
                    break;
                case 106:
                    seed = 235;
                    break;
                case 107:
                    seed = 74;
                    break;
                case 108:
                    seed = 111;
                    break;
                case 109:
                    seed = 167;
                    break;
                case 110:
                    seed = 45;
                    break;
                case 111:
                    seed = 90;
                    break;
                case 112:
                    seed = 118;
                    break;
                case 113:
                    seed = 200;
                    break;
                case 114:
                    seed = 221;
                    break;
                case 115:
                    seed = 205;
                    break;
                case 116:
                    seed = 1;
                    break;
                case 117:
                    seed = 124;
                    break;
                case 118:
                    seed = 130;
                    break;
                case 119:
                    seed = 94;
                    break;
                case 120:
                    seed = 144;
                    break;
                case 121:
                    seed = 145;
                    break;
                case 122:
                    seed = 154;
                    break;
                case 123:
                    seed = 108;
                    break;
                case 124:
                    seed = 72;
                    break;
                case 125:
                    seed = 22;
                    break;
                case 126:
                    seed = 165;
                    break;
                case 127:
                    seed = 192;
                    break;
                case 128:
                    seed = 117;
                    break;
                case 129:
                    seed = 84;
                    break;
                case 130:
                    seed = 5;
                    break;
                case 131:
                    seed = 187;
                    break;
                case 132:
                    seed = 112;
                    break;
                case 133:
                    seed = 186;
                    break;
                case 134:
                    seed = 173;
                    break;
                case 135:
                    seed = 207;
                    break;
                case 136:
                    seed = 107;
                    break;
                case 137:
                    seed = 240;
                    break;
                case 138:
                    seed = 146;
                    break;
                case 139:
                    seed = 142;
                    break;
                case 140:
                    seed = 48;
                    break;
                case 141:
                    seed = 140;
                    break;
                case 142:
                    seed = 160;
                    break;
                case 143:
                    seed = 113;
                    break;
                case 144:
                    seed = 3;
                    break;
                case 145:
                    seed = 110;
                    break;
                case 146:
                    seed = 83;
                    break;
                case 147:
                    seed = 58;
                    break;
                case 148:
                    seed = 4;
                    break;
                case 149:
                    seed = 42;
                    break;
                case 150:
                    seed = 122;
                    break;
                case 151:
                    seed = 109;
                    break;
                case 152:
                    seed = 33;
                    break;
                case 153:
                    seed = 46;
                    break;
                case 154:
                    seed = 239;
                    break;
                case 155:
                    seed = 213;
                    break;
                case 156:
                    seed = 77;
                    break;
                case 157:
                    seed = 136;
                    break;
                case 158:
                    seed = 47;
                    break;
                case 159:
                    seed = 91;
                    break;
                case 160:
                    seed = 125;
                    break;
                case 161:
                    seed = 220;
                    break;
                case 162:
                    seed = 101;
                    break;
                case 163:
                    seed = 27;
                    break;
                case 164:
                    seed = 114;
                    break;
                case 165:
                    seed = 43;
                    break;
                case 166:
                    seed = 247;
                    break;
                case 167:
                    seed = 18;
                    break;
                case 168:
                    seed = 36;
                    break;
                case 169:
                    seed = 87;
                    break;
                case 170:
                    seed = 61;
                    break;
                case 171:
                    seed = 41;
                    break;
                case 172:
                    seed = 13;
                    break;
                case 173:
                    seed = 40;
                    break;
                case 174:
                    seed = 195;
                    break;
                case 175:
                    seed = 188;
                    break;
                case 176:
                    seed = 89;
                    break;
                case 177:
                    seed = 150;
                    break;
                case 178:
                    seed = 70;
                    break;
                case 179:
                    seed = 214;
                    break;
                case 180:
                    seed = 230;
                    break;
                case 181:
                    seed = 102;
                    break;
                case 182:
                    seed = 156;
                    break;
                case 183:
                    seed = 157;
                    break;
                case 184:
                    seed = 106;
                    break;
                case 185:
                    seed = 68;
                    break;
                case 186:
                    seed = 176;
                    break;
                case 187:
                    seed = 209;
                    break;
                case 188:
                    seed = 184;
                    break;
                case 189:
                    seed = 127;
                    break;
                case 190:
                    seed = 147;
                    break;
                case 191:
                    seed = 168;
                    break;
                case 192:
                    seed = 96;
                    break;
                case 193:
                    seed = 210;
                    break;
                case 194:
                    seed = 134;
                    break;
                case 195:
                    seed = 29;
                    break;
                case 196:
                    seed = 162;
                    break;
                case 197:
                    seed = 249;
                    break;
                case 198:
                    seed = 189;
                    break;
                case 199:
                    seed = 138;
                    break;
                case 200:
                    seed = 85;
                    break;
                case 201:
                    seed = 131;
                    break;
                case 202:
                    seed = 11;
                    break;
                case 203:
                    seed = 228;
                    break;
                case 204:
                    seed = 133;
                    break;
                case 205:
                    seed = 119;
                    break;
                case 206:
                    seed = 35;
                    break;
                case 207:
                    seed = 82;
                    break;
                case 208:
                    seed = 100;
                    break;
                case 209:
                    seed = 9;
                    break;
                case 210:
                    seed = 32;
                    break;
                case 211:
                    seed = 255;
                    break;
                case 212:
                    seed = 56;
                    break;
                case 213:
                    seed = 34;
                    break;
                case 214:
                    seed = 185;
                    break;
                case 215:
                    seed = 12;
                    break;
                case 216:
                    seed = 212;
                    break;
                case 217:
                    seed = 245;
                    break;
                case 218:
                    seed = 216;
                    break;
                case 219:
                    seed = 115;
                    break;
                case 220:
                    seed = 98;
                    break;
                case 221:
                    seed = 10;
                    break;
                case 222:
                    seed = 175;
                    break;
                case 223:
                    seed = 99;
                    break;
                case 224:
                    seed = 79;
                    break;
                case 225:
                    seed = 126;
                    break;
                case 226:
                    seed = 197;
                    break;
                case 227:
                    seed = 128;
                    break;
                case 228:
                    seed = 208;
                    break;
                case 229:
                    seed = 132;
                    break;
                case 230:
                    seed = 52;
                    break;
                case 231:
                    seed = 158;
                    break;
                case 232:
                    seed = 253;
                    break;
                case 233:
                    seed = 248;
                    break;
                case 234:
                    seed = 37;
                    break;
                case 235:
                    seed = 178;
                    break;
                case 236:
                    seed = 244;
                    break;
                case 237:
                    seed = 143;
                    break;
                case 238:
                    seed = 16;
                    break;
                case 239:
                    seed = 198;
                    break;
                case 240:
                    seed = 159;
                    break;
                case 241:
                    seed = 171;
                    break;
                case 242:
                    seed = 17;
                    break;
                case 243:
                    seed = 169;
                    break;
                case 244:
                    seed = 88;
                    break;
                case 245:
                    seed = 44;
                    break;
                case 246:
                    seed = 19;
                    break;
                case 247:
                    seed = 92;
                    break;
                case 248:
                    seed = 25;
                    break;
                case 249:
                    seed = 76;
                    break;
                case 250:
                    seed = 191;
                    break;
                case 251:
                    seed = 225;
                    break;
                case 252:
                    seed = 55;
                    break;
                case 253:
                    seed = 163;
                    break;
                case 254:
                    seed = 151;
                    break;
                default:
                    seed = 50;
                    break;
            }
            int base = seed;
            int mixed;
            int evenKey = ((mixed = seedPart ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < array.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char current = array[at];
                if (parity == 0) {
                    array[at] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ array[pos]) & 0xff;
                } else {
                    array[at] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ array[pos]) & 0xff;
                }
            }
            i[keyGen] = new String(array).intern();
        }
        return i[keyGen];
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
