/*
 * Handles a license-ticket callback: it reads the current ticket, may ask the host for a fresh
 * license, builds a message from the ticket's state, and then notifies the user, shows license
 * details or applies a license to the host. Nearly every field read and method call goes through
 * ArgumentPacker, which takes a numeric id and a 64-bit key and returns a reflective Field or
 * Method. The targets are therefore fixed by those ids, not by the names in the source. Reflective
 * failures are unwrapped from InvocationTargetException and rethrown unchecked through
 * sneakyThrow, so callers see the original exception. Some message keys are strings that
 * decodeString rebuilds on demand from a table the static block fills.
 */
package com.intellij.ide.remote;

import com.intellij.ide.remote.LicenseInfo;
import com.intellij.ide.async.LicenseSettings;
import com.intellij.ide.licensing.callbacks.ApplicationCallback;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.codeWithMe.model.ArgumentPacker;
import com.jetbrains.blake2b.CipherHandle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

class LicenseTicketRequester implements ApplicationCallback {
    /**
     * These five values are set once in the constructor and never reassigned. The methods below
     * never name them directly and reach fields only through ArgumentPacker.resolveField.
     */
    final Ref val$errorRef;
    final boolean val$allowOldTicketReuse;
    final String val$serverUrl;
    final Ref val$newLicenseRef;
    final TicketHost this$0;
    /**
     * Filled by the static block, one entry per chunk of packed data. decodeString reads it by
     * index and never writes it.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache, the same length as encodedStrings. An entry stays null until decodeString first
     * computes it, and is then reused on every later call with the same index.
     */
    private static final String[] decodedStrings;

    static {
        // Room for at most three chunks. More chunks would overflow the array, and fewer would
        // leave null entries that decodeString cannot decode.
        String[] entries = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first chunk is 'P' (80) chars long. Each later chunk's length is read from the
        // single char that follows the previous chunk.
        char chunkLength = 'P';
        // Starting at -1 lets the increment at the top of the loop give 0 for the first chunk. On
        // later passes the same increment steps past the length char.
        int offset = -1;
        while (true) {
            offset++;
            // Works on a copy of the chunk, so the packed string itself is never changed.
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int position = 0;
            do {
                int mask;
                // The mask repeats every seven positions. Each char is XORed with 98 ^ mask, so
                // chars seven positions apart use the same value.
                switch (position % 7) {
                    case 0: mask = 6; break;
                    case 1: mask = 6; break;
                    case 2: mask = 102; break;
                    case 3: mask = 98; break;
                    case 4: mask = 114; break;
                    case 5: mask = 52; break;
                    default: mask = 28; break;
                }
                chars[position] = (char) (chars[position] ^ (98 ^ mask));
                position++;
            } while (position < chars.length);
            // Interning makes equal decoded strings share one instance.
            entries[count++] = new String(chars).intern();
            // Moves the offset to the char just after the chunk. If data remains, that char is the
            // next chunk's length, and the increment at the top of the loop skips it before the
            // next substring.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        // Only the encoded chunks are kept here. Their second decoding step is left to
        // decodeString, which needs the caller's id, salt and key.
        encodedStrings = entries;
        decodedStrings = new String[3];
    }

    /**
     * Stores the host and the captured values unchanged. Nothing is checked here, so null refs or
     * a null URL surface only when the methods below use them.
     */
    LicenseTicketRequester(TicketHost host, Ref errorRef, boolean allowOldTicketReuse, String serverUrl, Ref newLicenseRef) {
        this$0 = host;
        val$errorRef = errorRef;
        val$allowOldTicketReuse = allowOldTicketReuse;
        val$serverUrl = serverUrl;
        val$newLicenseRef = newLicenseRef;
    }

    // Fields and methods are reached through ArgumentPacker lookups keyed by numeric ids.
    @Override
    public void fetchLicenseTicket(Application application) {
        // Runs in two modes chosen by LicenseUi.controlFlag(). With the flag off, the method can
        // request a new license and build a message, then always shows the license UI and ends by
        // applying any license. With the flag on, it consults the host before touching the UI, and
        // it returns early unless that check refuses.
        try {
            // Every key below is this constant XORed with its own constant. The constant itself
            // goes with each id to resolveField and resolveMethod.
            long key = 23286752907684L;
            long requestKey = key ^ 0x4c7af404db9L;
            long describeKey = key ^ 0x3f1812a3b82bL;
            long textKey = key ^ 0x58e7d9cc1db5L;
            long detailKey = key ^ 0x34570939df31L;
            long formatKey = key ^ 0x40e91a9882ffL;
            // A 64-bit key is split into three parts: the top 16 bits, bits 32 to 47, and the low
            // 32 bits. For example, 0x0001_0002_0000_0003 gives 1, 2 and 3. The first two parts
            // are later cast to short, which keeps exactly those 16 bits.
            int formatHigh = (int) (formatKey >>> 48);
            int formatMid = (int) (formatKey << 16 >>> 48);
            int formatLow = (int) (formatKey << 32 >>> 32);
            long checkKey = key ^ 0xce849366247L;
            long acceptKey = key ^ 0x4f4a485b021cL;
            int acceptHigh = (int) (acceptKey >>> 48);
            int acceptMid = (int) (acceptKey << 16 >>> 48);
            int acceptLow = (int) (acceptKey << 32 >>> 32);
            long updateKey = key ^ 0x4a8eec19baccL;
            long storeKey = key ^ 0xa5a5c79fb28L;
            long notifyKey = key ^ 0x627f97ce17c1L;
            int notifyHigh = (int) (notifyKey >>> 48);
            int notifyMid = (int) (notifyKey << 16 >>> 48);
            int notifyLow = (int) (notifyKey << 32 >>> 32);
            long expireKey = key ^ 0x69978974c5b0L;
            int expireHigh = (int) (expireKey >>> 48);
            int expireMid = (int) (expireKey << 16 >>> 48);
            int expireLow = (int) (expireKey << 32 >>> 32);
            long settingsKey = key ^ 0x163733ead99eL;
            int settingsHigh = (int) (settingsKey >>> 48);
            int settingsMid = (int) (settingsKey << 16 >>> 48);
            int settingsLow = (int) (settingsKey << 32 >>> 32);
            long infoKey = key ^ 0x50c6fb4489cbL;
            long showKey = key ^ 0x1585b3506bf8L;
            long licenseKey = key ^ 0x6767793fa178L;
            int licenseHigh = (int) (licenseKey >>> 48);
            int licenseMid = (int) (licenseKey << 16 >>> 48);
            int licenseLow = (int) (licenseKey << 32 >>> 32);
            long detailsKey = key ^ 0x731e9a301549L;
            long applyKey = key ^ 0x24f125772c30L;
            int applyHigh = (int) (applyKey >>> 48);
            int applyMid = (int) (applyKey << 16 >>> 48);
            int applyLow = (int) (applyKey << 32 >>> 32);
            // Read once, so every branch below sees the same mode even if the flag changes while
            // the method runs.
            boolean flag = LicenseUi.controlFlag();
            // The field under this id holds a TicketHost, as the cast further down shows. Its
            // state object gets the prepare call with false before the ticket is read.
            Object host = ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
            Object hostState = ArgumentPacker.resolveField(-8049834096932798772L, key).get(host);
            Object[] prepareArguments = ArgumentPacker.pack(false);
            Method prepareMethod = ArgumentPacker.resolveMethod(-8059595340818258977L, key);
            try {
                prepareMethod.invoke(hostState, prepareArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The Ref can hold null. All the instanceof tests below are false for null, so a null
            // ticket never gets a message from the type-specific branches.
            LicenseTicket ticket = (LicenseTicket) ((Ref) ArgumentPacker.resolveField(-7891110910724727221L, key).get(this)).get();
            String content = null;
            boolean allowReuse = ArgumentPacker.resolveField(-7891031503256207781L, key).getBoolean(this);
            // A fresh request is made only when reuse is allowed, and then either in flag-off mode
            // or for a trial or expired ticket. For example, an offline ticket in flag-on mode
            // skips the request entirely.
            if (allowReuse && (!flag || ticket instanceof TrialTicket || ticket instanceof ExpiredTicket)) {
                DefaultItem response = null;
                String errorMessage = null;
                try {
                    // The host is passed the request key together with another captured field
                    // value. Its result is cast to DefaultItem, so any other return type throws
                    // ClassCastException.
                    Object requester = ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
                    Object[] requestArguments = ArgumentPacker.pack(requestKey,
                            ArgumentPacker.resolveField(-7890954529171023456L, key).get(this));
                    Method requestMethod = ArgumentPacker.resolveMethod(-8046042926064868724L, key);
                    try {
                        response = (DefaultItem) requestMethod.invoke(requester, requestArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (ServiceUnavailableException unavailable) {
                    Object[] messageArguments = ArgumentPacker.pack();
                    Method messageMethod = ArgumentPacker.resolveMethod(-7890927771412576453L, key);
                    try {
                        // A ServiceUnavailableException provides its text through a resolved
                        // method, while a ServerException uses plain getMessage. Either way,
                        // response stays null.
                        errorMessage = (String) messageMethod.invoke(unavailable, messageArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (ServerException serverError) {
                    errorMessage = serverError.getMessage();
                }
                ((Ref) ArgumentPacker.resolveField(-7890841779026343137L, key).get(this)).set(response);
                // A message is built only when no license came back, and then only in flag-off
                // mode or for a trial ticket. The error text, possibly null, goes into the
                // description.
                if (response == null && (!flag || ticket instanceof TrialTicket)) {
                    Object[] describeArguments = ArgumentPacker.pack(ticket, errorMessage, describeKey);
                    Method describeMethod = ArgumentPacker.resolveMethod(-8046018406831319900L, key);
                    try {
                        content = (String) describeMethod.invoke(null, describeArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            Object result;
            // In flag-off mode the result is taken from content and not from the Ref written
            // above.
            if (!flag) {
                result = content;
            } else {
                // In flag-on mode this fills content only if the request step left it null, so a
                // message already built there is kept.
                if (content == null) {
                    if (ticket instanceof TrialTicket) {
                        // Unlike the request path, a trial ticket is described here with a null
                        // reason.
                        Object[] describeArguments = ArgumentPacker.pack(ticket, null, describeKey);
                        Method describeMethod = ArgumentPacker.resolveMethod(-8046018406831319900L, key);
                        try {
                            content = (String) describeMethod.invoke(null, describeArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (ticket instanceof OfflineTicket) {
                        // An offline ticket gets a reason text looked up by a decoded key. That
                        // reason is then passed through the same static describe method the other
                        // ticket types use.
                        Object[] textArguments = ArgumentPacker.pack(textKey,
                                decodeString(559799970 - (char) -29956, 559799970 - (char) -20124, (int) key), new Object[0]);
                        Method textMethod = ArgumentPacker.resolveMethod(-8016295781161716097L, key);
                        Object reason;
                        try {
                            reason = textMethod.invoke(null, textArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] describeArguments = ArgumentPacker.pack(ticket, reason, describeKey);
                        Method describeMethod = ArgumentPacker.resolveMethod(-8046018406831319900L, key);
                        try {
                            content = (String) describeMethod.invoke(null, describeArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (ticket instanceof RejectedTicket) {
                        // A rejected ticket follows the offline path, with a different decoded key
                        // for its reason.
                        Object[] textArguments = ArgumentPacker.pack(textKey,
                                decodeString(559799970 - (char) -29957, 559799970 - 29308, (int) key), new Object[0]);
                        Method textMethod = ArgumentPacker.resolveMethod(-8016295781161716097L, key);
                        Object reason;
                        try {
                            reason = textMethod.invoke(null, textArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] describeArguments = ArgumentPacker.pack(ticket, reason, describeKey);
                        Method describeMethod = ArgumentPacker.resolveMethod(-8046018406831319900L, key);
                        try {
                            content = (String) describeMethod.invoke(null, describeArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (ticket instanceof ExpiredTicket) {
                        // An expired ticket is not described. Instead, its message and a detail
                        // value from a resolved method are formatted together, with the format key
                        // split into three parts.
                        ExpiredTicket expired = (ExpiredTicket) ticket;
                        String message = expired.getMessage();
                        Object[] detailArguments = ArgumentPacker.pack(detailKey);
                        Method detailMethod = ArgumentPacker.resolveMethod(-8046350573249663239L, key);
                        Object detail;
                        try {
                            detail = detailMethod.invoke(expired, detailArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] formatArguments = ArgumentPacker.pack(message, (short) formatHigh, (short) formatMid, formatLow, detail);
                        Method formatMethod = ArgumentPacker.resolveMethod(-7890769154153792250L, key);
                        try {
                            content = (String) formatMethod.invoke(null, formatArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                // This is the value the request step stored, or whatever the Ref already held when
                // no request was made.
                result = ((Ref) ArgumentPacker.resolveField(-7890841779026343137L, key).get(this)).get();
            }
            // Null here means there is no license to accept, store or apply.
            DefaultItem license = (DefaultItem) result;
            TicketHost owner = (TicketHost) ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
            // Stays true in flag-off mode, so that mode always runs the UI block below.
            boolean proceed = true;
            if (flag) {
                Object[] checkArguments = ArgumentPacker.pack(checkKey);
                // In flag-on mode the host decides whether to go on. A false answer skips the UI
                // block and the early return, so the method ends by applying any license.
                Method checkMethod = ArgumentPacker.resolveMethod(-7890698979833809954L, key);
                try {
                    proceed = (Boolean) checkMethod.invoke(owner, checkArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (proceed) {
                    Object acceptor = ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
                    // The accept call receives the license between the high and middle parts of
                    // its key.
                    Object[] acceptArguments = ArgumentPacker.pack((short) acceptHigh, license, (short) acceptMid, acceptLow);
                    Method acceptMethod = ArgumentPacker.resolveMethod(-8070290123475212930L, key);
                    try {
                        acceptMethod.invoke(acceptor, acceptArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The host field is read again after accept, so the later field reads use its
                    // current value.
                    owner = (TicketHost) ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
                }
            }
            if (proceed) {
                // The UI object is a field of the host. It is refreshed before any notification or
                // dialog is produced.
                Object ui = ArgumentPacker.resolveField(-8048055466751540821L, key).get(owner);
                Object[] updateArguments = ArgumentPacker.pack(updateKey);
                Method updateMethod = ArgumentPacker.resolveMethod(-8066819725489155888L, key);
                try {
                    updateMethod.invoke(ui, updateArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // One title is built and reused by the error notification, the expiry predicate
                // and the details pair passed to the license UI.
                Object[] titleArguments = ArgumentPacker.pack(textKey,
                        decodeString(559799970 - (char) -29954, -559799970 - -(char) -18682, (int) key), new Object[0]);
                Method titleMethod = ArgumentPacker.resolveMethod(-8016295781161716097L, key);
                String title;
                try {
                    title = (String) titleMethod.invoke(null, titleArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Flag-off mode always enters this block. Flag-on mode enters only when a license
                // exists.
                if (!flag || license != null) {
                    if (flag) {
                        Object keeper = ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
                        // Only flag-on mode hands the license to the host for storage.
                        Object[] storeArguments = ArgumentPacker.pack(storeKey, license);
                        Method storeMethod = ArgumentPacker.resolveMethod(-8047190046315376682L, key);
                        try {
                            storeMethod.invoke(keeper, storeArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Both the notification and the expiry match use ERROR as their type.
                    NotificationType type = NotificationType.ERROR;
                    // An error notification is posted only in flag-on mode, only when a message
                    // exists, and never for an expired ticket.
                    if (content != null && flag && !(ticket instanceof ExpiredTicket)) {
                        Object[] notifyArguments = ArgumentPacker.pack(title, (short) notifyHigh, content, type, (short) notifyMid, notifyLow);
                        Method notifyMethod = ArgumentPacker.resolveMethod(-7825293047316681496L, key);
                        try {
                            notifyMethod.invoke(null, notifyArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (ticket == null) {
                        // Expires earlier error notifications that carry the same title.
                        Object[] expireArguments = ArgumentPacker.pack((short) expireHigh, (short) expireMid, expireLow,
                                (Predicate<Notification>) notification -> matchesNotification(type, title, notification));
                        Method expireMethod = ArgumentPacker.resolveMethod(-7818031583802629826L, key);
                        try {
                            expireMethod.invoke(null, expireArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                // Runs when there is nothing to accept in flag-on mode, and always in flag-off
                // mode.
                if (!flag || license == null) {
                    TicketHost settingsOwner = (TicketHost) ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
                    boolean handled = false;
                    if (flag) {
                        // In flag-on mode, a LicenseSettings value in the host field can handle
                        // the case itself. If it returns true, the license UI is not shown.
                        if (ArgumentPacker.resolveField(-8048121649266517999L, key).get(settingsOwner) instanceof LicenseSettings) {
                            settingsOwner = (TicketHost) ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
                            LicenseSettings settings = (LicenseSettings) ArgumentPacker.resolveField(-8048121649266517999L, key).get(settingsOwner);
                            Object[] settingsArguments = ArgumentPacker.pack((short) settingsHigh, (short) settingsMid, settingsLow);
                            Method settingsMethod = ArgumentPacker.resolveMethod(-7890609051679262265L, key);
                            try {
                                handled = (Boolean) settingsMethod.invoke(settings, settingsArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        if (!handled) {
                            // The host is read again, so the UI lookup below works from the
                            // current field value.
                            settingsOwner = (TicketHost) ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
                        }
                    }
                    if (!handled) {
                        LicenseUi licenseUi = (LicenseUi) ArgumentPacker.resolveField(-8048055466751540821L, key).get(settingsOwner);
                        Object infoOwner = ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
                        // The host's same settings field supplies the LicenseInfo, so it is
                        // queried even when it is not a LicenseSettings.
                        Object infoSource = ArgumentPacker.resolveField(-8048121649266517999L, key).get(infoOwner);
                        Object[] infoArguments = ArgumentPacker.pack(infoKey);
                        Method infoMethod = ArgumentPacker.resolveMethod(-8011501374981891797L, key);
                        LicenseInfo info;
                        try {
                            info = (LicenseInfo) infoMethod.invoke(infoSource, infoArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Title and content are paired only when a message exists. Otherwise the
                        // UI receives null for the details.
                        CipherHandle details = content != null ? new CipherHandle<>(title, content) : null;
                        Object[] showArguments = ArgumentPacker.pack(application, info, showKey, details);
                        Method showMethod = ArgumentPacker.resolveMethod(-8037389822800960276L, key);
                        try {
                            // The license UI is shown with the application passed to this
                            // callback, the info from the settings field and the optional details
                            // pair.
                            showMethod.invoke(licenseUi, showArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                // Flag-on mode stops here once the host has approved. The apply step below runs
                // only in flag-off mode, or in flag-on mode when the check refused.
                if (flag) {
                    return;
                }
            }
            // Without a license there is nothing to apply, so the method ends without any further
            // calls.
            if (license == null) {
                return;
            }
            Object applier = ArgumentPacker.resolveField(-7891159110219507453L, key).get(this);
            Object[] licenseArguments = ArgumentPacker.pack((short) licenseHigh, (short) licenseMid, licenseLow);
            Method licenseMethod = ArgumentPacker.resolveMethod(-8045754936520658206L, key);
            Object licenseData;
            try {
                // Two values are read from the license, one through a key split into three parts
                // and one through a single key.
                licenseData = licenseMethod.invoke(license, licenseArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            short applyHighPart = (short) applyHigh;
            Object[] detailsArguments = ArgumentPacker.pack(detailsKey);
            Method detailsMethod = ArgumentPacker.resolveMethod(-8045725817470236719L, key);
            Object licenseDetails;
            try {
                licenseDetails = detailsMethod.invoke(license, detailsArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The apply call receives those two values interleaved with the parts of the apply
            // key, and it is invoked on the host.
            Object[] applyArguments = ArgumentPacker.pack(applyHighPart, licenseData, (short) applyMid, licenseDetails, applyLow);
            Method applyMethod = ArgumentPacker.resolveMethod(-8044237863872411098L, key);
            try {
                applyMethod.invoke(applier, applyArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finishes handling a ticket result. It rebuilds a 64-bit key from its three arguments, runs
     * the same prepare step as fetchLicenseTicket, and applies the license stored in a Ref field
     * either to the host or to the license itself.
     */
    @Override
    public void onTicketResult(short x, short y, int r) {
        try {
            // x fills the top 16 bits, y fills bits 32 to 47, and r fills the low 32 bits, with r
            // zero-extended by the shift pair. For example, x=1, y=2, r=3 give
            // 0x0001_0002_0000_0003. A negative y still lands only in its own 16 bits, because the
            // unsigned shift clears the upper bits.
            long key = (long) x << 48 | (long) y << 48 >>> 16 | (long) r << 32 >>> 32;
            // The derived keys are split into the same high, middle and low parts as in
            // fetchLicenseTicket.
            long licenseKey = key ^ 0x1c483c0a033eL;
            int licenseHigh = (int) (licenseKey >>> 48);
            int licenseMid = (int) (licenseKey << 16 >>> 48);
            int licenseLow = (int) (licenseKey << 32 >>> 32);
            long detailsKey = key ^ 0x831df05b70fL;
            long applyKey = key ^ 0x5fde60428e76L;
            int applyHigh = (int) (applyKey >>> 48);
            int applyMid = (int) (applyKey << 16 >>> 48);
            int applyLow = (int) (applyKey << 32 >>> 32);
            Object host = ArgumentPacker.resolveField(3475234882130737989L, key).get(this);
            Object hostState = ArgumentPacker.resolveField(3607178408536808586L, key).get(host);
            // This runs the same prepare call with false, before the license is read.
            Object[] prepareArguments = ArgumentPacker.pack(false);
            Method prepareMethod = ArgumentPacker.resolveMethod(3630160313838977433L, key);
            try {
                prepareMethod.invoke(hostState, prepareArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The license may be null. What happens next depends on the sign of y.
            DefaultItem license = (DefaultItem) ((Ref) ArgumentPacker.resolveField(3474634980005996889L, key).get(this)).get();
            Object target = license;
            // For a positive y, a missing license ends the call, and an existing license is
            // applied to the host. For zero or a negative y, the apply call is made on the license
            // object itself.
            if (y > 0) {
                if (target == null) {
                    return;
                }
                target = ArgumentPacker.resolveField(3475234882130737989L, key).get(this);
            }
            Object[] licenseArguments = ArgumentPacker.pack((short) licenseHigh, (short) licenseMid, licenseLow);
            // Both values are always read from the license, whichever object receives the apply
            // call.
            Method licenseMethod = ArgumentPacker.resolveMethod(3607884318986375332L, key);
            Object licenseData;
            try {
                licenseData = licenseMethod.invoke(license, licenseArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            short applyHighPart = (short) applyHigh;
            Object[] detailsArguments = ArgumentPacker.pack(detailsKey);
            Method detailsMethod = ArgumentPacker.resolveMethod(3607855885437298071L, key);
            Object licenseDetails;
            try {
                licenseDetails = detailsMethod.invoke(license, detailsArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The argument order matches the apply step in fetchLicenseTicket: the key parts
            // interleaved with the license data and details.
            Object[] applyArguments = ArgumentPacker.pack(applyHighPart, licenseData, (short) applyMid, licenseDetails, applyLow);
            Method applyMethod = ArgumentPacker.resolveMethod(3610580025114814560L, key);
            try {
                applyMethod.invoke(target, applyArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Predicate body used when clearing notifications. It returns false for a different type;
     * otherwise it lets a resolved static method compare the expected title with the
     * notification's title.
     */
    private static boolean matchesNotification(NotificationType type, String title, Notification notification) {
        try {
            long key = 34628615345182L;
            // NotificationType is an enum, so the reference comparison is an exact type check. For
            // example, a WARNING notification with a matching title is still kept.
            if (type != notification.getType()) {
                return false;
            }
            // The expected title comes first and the notification's title second. The resolved
            // method's Boolean result is returned as it is.
            Object[] arguments = ArgumentPacker.pack(title, notification.getTitle());
            Method method = ArgumentPacker.resolveMethod(1561299820463273025L, key);
            try {
                return (Boolean) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the string at an index derived from id and key. It decodes it on the first request
     * and caches it, so every later call with the same index returns the stored instance.
     */
    private static String decodeString(int id, int salt, int key) {
        // id is XORed with key and a constant, and the low 16 bits become the index. The result
        // must be below the table length, which is three, or the array access throws.
        int index = (id ^ key ^ 0xffffc202) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            // The low byte of the first encoded char selects one of 256 seeds. The first char is
            // decoded as well, so it serves as both the selector and the data.
            switch (chars[0] & 0xff) {
                case 0: seed = 27; break;
                case 1: seed = 55; break;
                case 2: seed = 241; break;
                case 3: seed = 11; break;
                case 4: seed = 124; break;
                case 5: seed = 107; break;
                case 6: seed = 197; break;
                case 7: seed = 164; break;
                case 8: seed = 14; break;
                case 9: seed = 50; break;
                case 10: seed = 100; break;
                case 11: seed = 137; break;
                case 12: seed = 255; break;
                case 13: seed = 234; break;
                case 14: seed = 6; break;
                case 15: seed = 131; break;
                case 16: seed = 225; break;
                case 17: seed = 214; break;
                case 18: seed = 114; break;
                case 19: seed = 92; break;
                case 20: seed = 156; break;
                case 21: seed = 151; break;
                case 22: seed = 116; break;
                case 23: seed = 26; break;
                case 24: seed = 10; break;
                case 25: seed = 25; break;
                case 26: seed = 39; break;
                case 27: seed = 232; break;
                case 28: seed = 72; break;
                case 29: seed = 111; break;
                case 30: seed = 59; break;
                case 31: seed = 56; break;
                case 32: seed = 122; break;
                case 33: seed = 45; break;
                case 34: seed = 163; break;
                case 35: seed = 160; break;
                case 36: seed = 37; break;
                case 37: seed = 253; break;
                case 38: seed = 215; break;
                case 39: seed = 141; break;
                case 40: seed = 82; break;
                case 41: seed = 103; break;
                case 42: seed = 71; break;
                case 43: seed = 88; break;
                case 44: seed = 158; break;
                case 45: seed = 112; break;
                case 46: seed = 186; break;
                case 47: seed = 8; break;
                case 48: seed = 150; break;
                case 49: seed = 47; break;
                case 50: seed = 90; break;
                case 51: seed = 0; break;
                case 52: seed = 223; break;
                case 53: seed = 104; break;
                case 54: seed = 40; break;
                case 55: seed = 96; break;
                case 56: seed = 83; break;
                case 57: seed = 102; break;
                case 58: seed = 148; break;
                case 59: seed = 159; break;
                case 60: seed = 213; break;
                case 61: seed = 229; break;
                case 62: seed = 98; break;
                case 63: seed = 155; break;
                case 64: seed = 174; break;
                case 65: seed = 101; break;
                case 66: seed = 231; break;
                case 67: seed = 38; break;
                case 68: seed = 203; break;
                case 69: seed = 184; break;
                case 70: seed = 132; break;
                case 71: seed = 172; break;
                case 72: seed = 32; break;
                case 73: seed = 113; break;
                case 74: seed = 175; break;
                case 75: seed = 110; break;
                case 76: seed = 12; break;
                case 77: seed = 46; break;
                case 78: seed = 85; break;
                case 79: seed = 244; break;
                case 80: seed = 194; break;
                case 81: seed = 201; break;
                case 82: seed = 236; break;
                case 83: seed = 176; break;
                case 84: seed = 205; break;
                case 85: seed = 199; break;
                case 86: seed = 57; break;
                case 87: seed = 35; break;
                case 88: seed = 138; break;
                case 89: seed = 52; break;
                case 90: seed = 78; break;
                case 91: seed = 61; break;
                case 92: seed = 153; break;
                case 93: seed = 33; break;
                case 94: seed = 20; break;
                case 95: seed = 115; break;
                case 96: seed = 81; break;
                case 97: seed = 207; break;
                case 98: seed = 70; break;
                case 99: seed = 177; break;
                case 100: seed = 53; break;
                case 101: seed = 208; break;
                case 102: seed = 1; break;
                case 103: seed = 168; break;
                case 104: seed = 49; break;
                case 105: seed = 190; break;
                case 106: seed = 145; break;
                case 107: seed = 120; break;
                case 108: seed = 108; break;
                case 109: seed = 221; break;
                case 110: seed = 248; break;
                case 111: seed = 31; break;
                case 112: seed = 250; break;
                case 113: seed = 218; break;
                case 114: seed = 216; break;
                case 115: seed = 240; break;
                case 116: seed = 193; break;
                case 117: seed = 94; break;
                case 118: seed = 227; break;
                case 119: seed = 5; break;
                case 120: seed = 54; break;
                case 121: seed = 58; break;
                case 122: seed = 133; break;
                case 123: seed = 29; break;
                case 124: seed = 143; break;
                case 125: seed = 17; break;
                case 126: seed = 171; break;
                case 127: seed = 242; break;
                case 128: seed = 228; break;
                case 129: seed = 140; break;
                case 130: seed = 139; break;
                case 131: seed = 198; break;
                case 132: seed = 66; break;
                case 133: seed = 23; break;
                case 134: seed = 80; break;
                case 135: seed = 99; break;
                case 136: seed = 239; break;
                case 137: seed = 9; break;
                case 138: seed = 16; break;
                case 139: seed = 162; break;
                case 140: seed = 67; break;
                case 141: seed = 178; break;
                case 142: seed = 202; break;
                case 143: seed = 68; break;
                case 144: seed = 65; break;
                case 145: seed = 126; break;
                case 146: seed = 75; break;
                case 147: seed = 249; break;
                case 148: seed = 125; break;
                case 149: seed = 196; break;
                case 150: seed = 18; break;
                case 151: seed = 188; break;
                case 152: seed = 134; break;
                case 153: seed = 251; break;
                case 154: seed = 60; break;
                case 155: seed = 34; break;
                case 156: seed = 226; break;
                case 157: seed = 166; break;
                case 158: seed = 192; break;
                case 159: seed = 191; break;
                case 160: seed = 173; break;
                case 161: seed = 235; break;
                case 162: seed = 212; break;
                case 163: seed = 252; break;
                case 164: seed = 195; break;
                case 165: seed = 62; break;
                case 166: seed = 224; break;
                case 167: seed = 109; break;
                case 168: seed = 87; break;
                case 169: seed = 129; break;
                case 170: seed = 51; break;
                case 171: seed = 64; break;
                case 172: seed = 222; break;
                case 173: seed = 117; break;
                case 174: seed = 30; break;
                case 175: seed = 43; break;
                case 176: seed = 220; break;
                case 177: seed = 187; break;
                case 178: seed = 2; break;
                case 179: seed = 169; break;
                case 180: seed = 121; break;
                case 181: seed = 144; break;
                case 182: seed = 189; break;
                case 183: seed = 165; break;
                case 184: seed = 183; break;
                case 185: seed = 233; break;
                case 186: seed = 118; break;
                case 187: seed = 93; break;
                case 188: seed = 247; break;
                case 189: seed = 63; break;
                case 190: seed = 149; break;
                case 191: seed = 210; break;
                case 192: seed = 3; break;
                case 193: seed = 154; break;
                case 194: seed = 209; break;
                case 195: seed = 95; break;
                case 196: seed = 204; break;
                case 197: seed = 4; break;
                case 198: seed = 185; break;
                case 199: seed = 146; break;
                case 200: seed = 147; break;
                case 201: seed = 22; break;
                case 202: seed = 91; break;
                case 203: seed = 219; break;
                case 204: seed = 152; break;
                case 205: seed = 182; break;
                case 206: seed = 41; break;
                case 207: seed = 48; break;
                case 208: seed = 106; break;
                case 209: seed = 44; break;
                case 210: seed = 127; break;
                case 211: seed = 36; break;
                case 212: seed = 69; break;
                case 213: seed = 136; break;
                case 214: seed = 97; break;
                case 215: seed = 123; break;
                case 216: seed = 170; break;
                case 217: seed = 77; break;
                case 218: seed = 76; break;
                case 219: seed = 179; break;
                case 220: seed = 254; break;
                case 221: seed = 24; break;
                case 222: seed = 238; break;
                case 223: seed = 19; break;
                case 224: seed = 230; break;
                case 225: seed = 28; break;
                case 226: seed = 119; break;
                case 227: seed = 245; break;
                case 228: seed = 167; break;
                case 229: seed = 128; break;
                case 230: seed = 21; break;
                case 231: seed = 243; break;
                case 232: seed = 73; break;
                case 233: seed = 105; break;
                case 234: seed = 15; break;
                case 235: seed = 246; break;
                case 236: seed = 180; break;
                case 237: seed = 89; break;
                case 238: seed = 13; break;
                case 239: seed = 237; break;
                case 240: seed = 161; break;
                case 241: seed = 200; break;
                case 242: seed = 74; break;
                case 243: seed = 181; break;
                case 244: seed = 84; break;
                case 245: seed = 42; break;
                case 246: seed = 206; break;
                case 247: seed = 142; break;
                case 248: seed = 7; break;
                case 249: seed = 86; break;
                case 250: seed = 211; break;
                case 251: seed = 130; break;
                case 252: seed = 157; break;
                case 253: seed = 135; break;
                case 254: seed = 79; break;
                default: seed = 217; break;
            }
            // salt and key together give two starting bytes, each reduced by the seed modulo 256.
            // For example, if mixed ends in 0x10 and the seed is 20, then 16 - 20 = -4 becomes
            // 252.
            int mixed = salt ^ key;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd-position key comes from bits 8 to 15 of mixed and wraps in the same way as
            // the even one.
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each run their own rolling key.
            for (int position = 0; position < chars.length; position++) {
                char current = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    // The next key is the current one rotated right by three bits within a byte,
                    // then XORed with the char just decoded. For example, a key of 1 rotates to
                    // 32. Each output therefore depends on every earlier char in its lane.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // The decoded value is interned and cached. Concurrent first calls may both decode the
            // entry, but they store equal strings.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that does not
     * declare it. The RuntimeException return type is never produced; it only lets callers write
     * throw sneakyThrow(...) so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
