/*
 * Hashes byte input in 128-byte blocks, compressing each block into an eight-word hash with twelve
 * mixing rounds that rotate words by 32, 24, 16 and 63 bits. Shared state is reached through
 * fields and methods that ArgumentPacker resolves at run time from an identifier and a 64-bit key.
 * Each method derives its callees' keys by XORing its own key with constants, and often passes
 * them split into a short high part, a short middle part and an int low part. The constructor
 * builds the state and sets tree flags, update buffers and compresses input, and finishBlock pads
 * and compresses the last block. digest then copies the hash out, or verifyBlock tests its bytes
 * with a Predicate; both run the finishing step first. Exceptions from reflective calls are
 * unwrapped and rethrown unchecked through sneakyThrow, and message strings come lazily from
 * decodeString.
 */
package com.jetbrains.blake2b;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

final class Blake2bHasher {
  /**
   * Per-instance hash state. Blake2bState is the type the constructor builds and the type update
   * casts its reflectively read state object to.
   */
  private Blake2bState state;

  /**
   * Assigned first in the constructor, before any field of this object is read through reflection.
   */
  private final BlockBuffer buffer;

  /**
   * A static array of 128 bytes, the length of one block, allocated at the end of the static
   * initializer; Java fills a new byte array with zeros.
   */
  private static final byte[] block;

  /**
   * Set once in the static initializer to the negation of Blake2b.class.desiredAssertionStatus(),
   * so it is true when assertions are off for that class.
   */
  static final boolean assertionsDisabled;

  /**
   * Chunk strings produced by the static initializer. decodeString reads an entry by index and
   * decrypts it further before handing it out.
   */
  private static final String[] strings;

  /**
   * Two-slot cache parallel to strings; a null slot means that entry has not yet been decrypted by
   * decodeString.
   */
  private static final String[] stringCache;

  // Unpacks the string table and sets up the static state.
  static {
    // Receives the chunks in order through count++. It has two slots, so packed text yielding a
    // third chunk would overflow it.
    String[] decoded = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk's length is this fixed char. Every later length is read from the packed text
    // itself, from the char that directly follows the previous chunk.
    char chunkLength = '\u001d';
    int start = -1;
    decoding:
    while (true) {
      // start holds -1 on the first pass and the index of a length char on later passes, so the
      // increment moves it onto the first char of the chunk.
      start++;
      char[] chunk = packed.substring(start, start + chunkLength).toCharArray();
      int size = chunk.length;
      int pos = 0;
      int limit = size;
      char[] target = chunk;
      // Each char of the chunk is XORed with this salt combined with a value picked by the char's
      // position.
      int salt = 42;
      int phase;
      // A chunk of at most one char starts in the decoding phase. A longer chunk starts with the
      // end check, which falls through to decoding while chars remain, so both start paths decode
      // the same way.
      if (size <= 1) {
        phase = 0;
      } else {
        phase = 1;
      }
      while (true) {
        if (phase == 0) {
          int currentSalt = salt;
          char[] source = target;
          int readPos = pos;
          while (true) {
            char[] dest = source;
            int writePos = readPos;
            int mixSalt = currentSalt;
            char current = source[readPos];
            int mix;
            // The mix value repeats with period seven over the position in the chunk: position 9
            // takes the case-2 value and position 14 wraps back to case 0.
            switch (pos % 7) {
              case 0:
                mix = 107;
                break;
              case 1:
                mix = 43;
                break;
              case 2:
                mix = 34;
                break;
              case 3:
                mix = 22;
                break;
              case 4:
                mix = 7;
                break;
              case 5:
                mix = 98;
                break;
              default:
                mix = 118;
                break;
            }
            dest[writePos] = (char) (current ^ (mixSalt ^ mix));
            pos++;
            // salt is set to 42 and never reassigned, so this break fires on every pass. One char
            // is decoded per pass, after which phase 1 runs the end check.
            if (salt != 0) {
              break;
            }
            currentSalt = salt;
            source = target;
            readPos = salt;
          }
          phase = 1;
          continue;
        }
        int end = limit;
        limit = end;
        // Once pos reaches the chunk length, the decoded chars become an interned string stored in
        // the next slot, and start jumps forward by the chunk length to the following length char.
        if (end <= pos) {
          String value = new String(target).intern();
          decoded[count++] = value;
          // When packed text remains, the char at start gives the next chunk's length and the
          // outer loop restarts. Otherwise the tables and static flags are published below.
          if ((start += chunkLength) < packedLength) {
            chunkLength = packed.charAt(start);
            break;
          }
          strings = decoded;
          // The cache has the same two slots as the decoded table, so decodeString indexes both
          // with one number.
          stringCache = new String[2];
          boolean disabled;
          try {
            // desiredAssertionStatus reports the assertion setting the class would get when
            // initialized. It is read once here and kept in a final field.
            disabled = !Blake2b.class.desiredAssertionStatus();
          } catch (IllegalArgumentException e) {
            throw wrapError(e);
          }
          assertionsDisabled = disabled;
          block = new byte[128];
          break decoding;
        }
        phase = 0;
      }
    }
  }

  Blake2bHasher() {
    try {
      // Base key for the whole constructor. Every other key here is this value XORed with a
      // constant, and every resolveField and resolveMethod call here receives it alongside its
      // identifier.
      long key = 75375709075690L;
      long digestLengthKey = key ^ 0x144f7a5809d9L;
      long stateKey = key ^ 0x21e8f5a3dcdcL;
      // Splits a 64-bit key into its top 16 bits, the next 16 bits and the low 32 bits. For
      // 0x0001000200000003 this gives 1, 2 and 3, which callees put back together with shifts and
      // ORs.
      int stateKeyHigh = (int) (stateKey >>> 48);
      int stateKeyMid = (int) (stateKey << 16 >>> 48);
      int stateKeyLow = (int) (stateKey << 32 >>> 32);
      long depthKey = key ^ 0x502e9d67030aL;
      long nodeDepthKey = key ^ 0x63f1b350a79fL;
      long nodeOffsetKey = key ^ 0x73f9d3fcd3d4L;
      int nodeOffsetKeyHigh = (int) (nodeOffsetKey >>> 48);
      int nodeOffsetKeyMid = (int) (nodeOffsetKey << 16 >>> 48);
      int nodeOffsetKeyLow = (int) (nodeOffsetKey << 32 >>> 32);
      long fanoutKey = key ^ 0x1ba81aadd998L;
      int fanoutKeyHigh = (int) (fanoutKey >>> 48);
      int fanoutKeyMid = (int) (fanoutKey << 16 >>> 48);
      int fanoutKeyLow = (int) (fanoutKey << 32 >>> 32);
      long initKey = key ^ 0x1673fffd9e2fL;
      // The buffer is assigned before the first reflective read of this object, so it is already
      // set when later steps look up fields of this instance.
      buffer = new BlockBuffer();
      // Reads an object from a field of this instance chosen by identifier, then invokes a
      // resolved method on it to obtain the digest length handed to the new Blake2bState.
      Object params = ArgumentPacker.resolveField(4334614719795474575L, key).get(this);
      Object[] lengthArgs = ArgumentPacker.pack(digestLengthKey);
      Method lengthGetter = ArgumentPacker.resolveMethod(4339929296707999469L, key);
      int digestLength;
      try {
        digestLength = (Integer) lengthGetter.invoke(params, lengthArgs);
      } catch (InvocationTargetException e) {
        // Method.invoke wraps any exception from the callee in InvocationTargetException.
        // Rethrowing the target lets the callee's own exception reach the outer catch and pass
        // through sneakyThrow unchanged.
        throw e.getTargetException();
      }
      // The state receives the digest length plus the state key split into high, middle and low
      // parts, the same split layout used for method arguments elsewhere.
      Blake2bState initialState = new Blake2bState(digestLength, (short) stateKeyHigh, (short) stateKeyMid, stateKeyLow);
      // Stores the new state into a field of this instance. The tree checks below read it back
      // through the same identifier before setting a flag on it.
      ArgumentPacker.resolveField(4333709883431930593L, key).set(this, initialState);
      Object depthParams = ArgumentPacker.resolveField(4334614719795474575L, key).get(this);
      Object[] depthArgs = ArgumentPacker.pack(depthKey);
      Method depthGetter = ArgumentPacker.resolveMethod(4340152570406323218L, key);
      int depth;
      try {
        // This value decides whether the tree-node checks run. A value of 1 or less skips straight
        // to the final initialisation call.
        depth = (Integer) depthGetter.invoke(depthParams, depthArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      treeFlags:
      {
        // Tree branch: reads a node depth and a node offset, then decides whether to set a boolean
        // flag on the stored state.
        if (depth > 1) {
          Object nodeDepthParams = ArgumentPacker.resolveField(4334614719795474575L, key).get(this);
          Object[] nodeDepthArgs = ArgumentPacker.pack(nodeDepthKey);
          Method nodeDepthGetter = ArgumentPacker.resolveMethod(4340095475157843326L, key);
          int nodeDepthValue;
          try {
            nodeDepthValue = (Integer) nodeDepthGetter.invoke(nodeDepthParams, nodeDepthArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          int nodeDepth = nodeDepthValue;
          Object offsetParams = ArgumentPacker.resolveField(4334614719795474575L, key).get(this);
          // The offset getter takes the split node-offset key as short, short and int, and returns
          // a long.
          Object[] offsetArgs = ArgumentPacker.pack((short) nodeOffsetKeyHigh, (short) nodeOffsetKeyMid, nodeOffsetKeyLow);
          Method offsetGetter = ArgumentPacker.resolveMethod(4340325204698174665L, key);
          long nodeOffset;
          try {
            nodeOffset = (Long) offsetGetter.invoke(offsetParams, offsetArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          checkFanout:
          {
            IllegalArgumentException error;
            try {
              Object limitParams = ArgumentPacker.resolveField(4334614719795474575L, key).get(this);
              // The depth is read again through the same identifier and key as the outer check, so
              // the comparison below uses the same value.
              Object[] limitArgs = ArgumentPacker.pack(depthKey);
              Method limitGetter = ArgumentPacker.resolveMethod(4340152570406323218L, key);
              int depthLimit;
              try {
                depthLimit = (Integer) limitGetter.invoke(limitParams, limitArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Only a node whose depth equals that value minus one takes this path. Any other
              // node goes on to the fanout comparison after this block.
              if (nodeDepth != depthLimit - 1) {
                break checkFanout;
              }
              Object lastState = ArgumentPacker.resolveField(4333709883431930593L, key).get(this);
              // Sets a boolean field on the stored state to true.
              ArgumentPacker.resolveField(4334022018451653912L, key).setBoolean(lastState, true);
              // The node passes when a static boolean read through reflection is true or its
              // offset is zero. Otherwise control falls through and throws an AssertionError whose
              // message comes from decodeString.
              if (ArgumentPacker.resolveField(4340268077970805189L, key).getBoolean(null)
                  || nodeOffset == 0L) {
                break treeFlags;
              }
            } catch (IllegalArgumentException caught) {
              // wrapError returns its argument unchanged, so this chain of catches ends by
              // throwing the very same IllegalArgumentException object.
              try {
                throw wrapError(caught);
              } catch (IllegalArgumentException rethrown) {
                try {
                  throw wrapError(rethrown);
                } catch (IllegalArgumentException wrapped) {
                  error = wrapped;
                  throw wrapError(error);
                }
              }
            }
            try {
              // The decodeString arguments are computed from fixed integers plus the low 32 bits
              // of the constructor key, which serves as the mask.
              throw new AssertionError(decodeString(966903390 + (char) -7589, -966903390 + -(char) -8423, (int) key));
            } catch (IllegalArgumentException caught) {
              error = caught;
            }
            throw wrapError(error);
          }
          try {
            // For nodes not at depth minus one, the flag is set only when the node offset equals
            // the fanout minus one; with a fanout of 4 that is offset 3. Other offsets leave the
            // flag unchanged.
            Object fanoutParams = ArgumentPacker.resolveField(4334614719795474575L, key).get(this);
            Object[] fanoutArgs = ArgumentPacker.pack((short) fanoutKeyHigh, (short) fanoutKeyMid, fanoutKeyLow);
            Method fanoutGetter = ArgumentPacker.resolveMethod(4339300223192045125L, key);
            int fanout;
            try {
              fanout = (Integer) fanoutGetter.invoke(fanoutParams, fanoutArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (nodeOffset == fanout - 1) {
              Object lastState = ArgumentPacker.resolveField(4333709883431930593L, key).get(this);
              ArgumentPacker.resolveField(4334022018451653912L, key).setBoolean(lastState, true);
            }
          } catch (IllegalArgumentException caught) {
            throw wrapError(caught);
          }
        }
      }
      // Last step: a resolved initialisation method is invoked on this instance with its own
      // derived key, and the constructor returns only after that call completes.
      Object[] initArgs = ArgumentPacker.pack(initKey);
      Method init = ArgumentPacker.resolveMethod(4339234296720141358L, key);
      try {
        init.invoke(this, initArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Every Throwable, checked or unchecked, leaves the constructor through sneakyThrow, so
      // callers see the original exception type rather than a wrapper.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Copies eight long words from an array returned by a method on a reflectively read object into
   * a long array held by another reflectively read object, overwriting that array's first eight
   * entries. The arguments are passed as source, 0, destination, 0, 8, the order System.arraycopy
   * takes.
   */
  private void resetCounter(long key) {
    try {
      // The derived key is split into short, short and int parts because the getter takes it in
      // that form.
      long paramsKey = key ^ 0x156ed2514062L;
      int paramsKeyHigh = (int) (paramsKey >>> 48);
      int paramsKeyMid = (int) (paramsKey << 16 >>> 48);
      int paramsKeyLow = (int) (paramsKey << 32 >>> 32);
      Object params = ArgumentPacker.resolveField(-6770964759884124512L, key).get(this);
      Object[] paramArgs = ArgumentPacker.pack((short) paramsKeyHigh, (short) paramsKeyMid, paramsKeyLow);
      Method paramGetter = ArgumentPacker.resolveMethod(-6770286335325652286L, key);
      long[] initial;
      try {
        initial = (long[]) paramGetter.invoke(params, paramArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object currentState = ArgumentPacker.resolveField(-6770185267846130482L, key).get(this);
      // The destination is read from its owner at the moment of the call, and the copy writes into
      // that array in place, so every holder of the same array sees the new words.
      Object[] copyArgs = ArgumentPacker.pack(initial, 0,
          (long[]) ArgumentPacker.resolveField(-6770084459557616275L, key).get(currentState), 0, 8);
      Method copy = ArgumentPacker.resolveMethod(-6720398826356891886L, key);
      try {
        copy.invoke(null, copyArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Feeds length bytes of input, starting at offset, into the hash, with the key passed split as
   * keyHigh, keyMid and keyLow. The signs of these three parts also steer several branches below.
   * Full blocks can be compressed straight from input; other bytes are copied into the pending
   * 128-byte buffer, which is compressed when full and more input is still waiting.
   */
  private void update(byte[] input, int offset, short keyHigh, int length, short keyMid, int keyLow) {
    try {
      // Rebuilds the 64-bit key. keyHigh fills the top 16 bits, keyMid is shifted up and then
      // right with zero fill into bits 32 to 47, and keyLow fills the low 32 bits without sign
      // extension.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long compressKey = key ^ 0x1e1a088352e1L;
      int compressKeyHigh = (int) (compressKey >>> 48);
      int compressKeyMid = (int) (compressKey << 16 >>> 48);
      int compressKeyLow = (int) (compressKey << 32 >>> 32);
      try {
        // A null input is rejected before any state is read or changed, with a message decoded by
        // decodeString.
        if (input == null) {
          throw new IllegalArgumentException(decodeString(1208334330 - (char) -21095, 1208334330 - 32491, (int) key));
        }
      } catch (IllegalArgumentException e) {
        throw wrapError(e);
      }
      // The counter array and the pending buffer are looked up once here and reused for every
      // block handled in this call.
      Object counterOwner = ArgumentPacker.resolveField(-6990324669393344456L, key).get(this);
      long[] counter = (long[]) ArgumentPacker.resolveField(-6990237055609678944L, key).get(counterOwner);
      Object bufferOwner = ArgumentPacker.resolveField(-6990324669393344456L, key).get(this);
      byte[] pending = (byte[]) ArgumentPacker.resolveField(-6990578137971478201L, key).get(bufferOwner);
      IllegalArgumentException error;
      while (true) {
        int count;
        copyInput:
        {
          takeAll:
          {
            IllegalArgumentException bufferError;
            bufferFailure:
            {
              flushCheck:
              {
                readPosition:
                {
                  IllegalArgumentException thirdError;
                  IllegalArgumentException fourthError;
                  thirdFailure:
                  {
                    IllegalArgumentException secondError;
                    secondFailure:
                    {
                      IllegalArgumentException firstError;
                      firstFailure:
                      {
                        try {
                          // A length of zero or less returns at once; the loop also ends here once
                          // every input byte has been consumed.
                          if (length <= 0) {
                            return;
                          }
                          Object positionOwner = ArgumentPacker.resolveField(-6990324669393344456L, key).get(this);
                          // The fill position of the pending buffer chooses the path. An empty
                          // buffer allows direct compression from input, while a partly filled one
                          // forces bytes through the buffer first.
                          count = ArgumentPacker.resolveField(-6990674780667032680L, key).getInt(positionOwner);
                          if (keyMid <= 0) {
                            break flushCheck;
                          }
                          if (count != 0) {
                            break readPosition;
                          }
                        } catch (IllegalArgumentException caught) {
                          try {
                            throw wrapError(caught);
                          } catch (IllegalArgumentException rethrown) {
                            firstError = rethrown;
                            break firstFailure;
                          }
                        }
                        while (true) {
                          long high;
                          long carry;
                          carrySet:
                          {
                            noCarry:
                            {
                              try {
                                try {
                                  // Direct compression needs strictly more than 128 bytes left.
                                  // Exactly 128 or fewer go into the buffer instead, so the last
                                  // bytes of the data are kept for finishBlock to compress with
                                  // the final flags.
                                  if (length <= 128 || keyLow > 0) {
                                    break takeAll;
                                  }
                                } catch (IllegalArgumentException caught) {
                                  firstError = caught;
                                  break;
                                }
                                // The counter is advanced before compressing because compressBlock
                                // mixes both counter words into its working vector.
                                counter[0] += 128L;
                                // counter[1] takes the carry out of counter[0], so the pair acts
                                // as one 128-bit byte count.
                                high = counter[1];
                                // A non-negative low word after the addition means no carry. For a
                                // negative one, the carry is decided by comparing the buffer
                                // position with the negated low word.
                                if (counter[0] >= 0L) {
                                  break noCarry;
                                }
                              } catch (IllegalArgumentException caught) {
                                secondError = caught;
                                break secondFailure;
                              }
                              try {
                                try {
                                  Object positionOwner = ArgumentPacker.resolveField(-6990324669393344456L, key).get(this);
                                  if (ArgumentPacker.resolveField(-6990674780667032680L, key).getInt(positionOwner) > -counter[0]) {
                                    carry = 1L;
                                    break carrySet;
                                  }
                                } catch (IllegalArgumentException caught) {
                                  thirdError = caught;
                                  break thirdFailure;
                                }
                              } catch (IllegalArgumentException caught) {
                                fourthError = caught;
                                throw wrapError(fourthError);
                              }
                            }
                            carry = 0L;
                          }
                          counter[1] = high + carry;
                          // Compresses the 128 bytes of input at offset, passing the split
                          // compress key in the argument order compressBlock takes.
                          Object[] blockArgs = ArgumentPacker.pack(input, (short) compressKeyHigh, offset,
                              (short) compressKeyMid, compressKeyLow);
                          Method compress = ArgumentPacker.resolveMethod(-6990431224825006311L, key);
                          try {
                            compress.invoke(this, blockArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          // Moving by exactly one block keeps offset and length in step. For 300
                          // bytes at offset 0 the first pass compresses bytes 0 to 127; a repeat
                          // pass takes 128 to 255 and leaves 44 bytes for the buffer.
                          length -= 128;
                          offset += 128;
                          if (keyMid <= 0) {
                            break readPosition;
                          }
                        }
                      }
                      try {
                        // wrapError is the identity, so these rethrow stages pass a single
                        // IllegalArgumentException outward unchanged.
                        throw wrapError(firstError);
                      } catch (IllegalArgumentException caught) {
                        secondError = caught;
                      }
                    }
                    try {
                      throw wrapError(secondError);
                    } catch (IllegalArgumentException caught) {
                      thirdError = caught;
                    }
                  }
                  try {
                    throw wrapError(thirdError);
                  } catch (IllegalArgumentException caught) {
                    fourthError = caught;
                  }
                  throw wrapError(fourthError);
                }
                try {
                  Object positionOwner = ArgumentPacker.resolveField(-6990324669393344456L, key).get(this);
                  // Reached with a partly filled buffer or after direct compression; the position
                  // is read again so the full-buffer test below sees the current value.
                  count = ArgumentPacker.resolveField(-6990674780667032680L, key).getInt(positionOwner);
                } catch (IllegalArgumentException caught) {
                  bufferError = caught;
                  break bufferFailure;
                }
              }
              long high;
              long carry;
              try {
                if (keyMid <= 0) {
                  break copyInput;
                }
                // A buffer holding exactly 128 bytes is compressed only here, when more input is
                // waiting. If the call ends first, it stays buffered for finishBlock.
                if (count != 128) {
                  break takeAll;
                }
                counter[0] += 128L;
                high = counter[1];
                // The carry into counter[1] happens only when the low word wraps to zero. A low
                // word of -128, which is 2^64 minus 128 unsigned, becomes 0 and adds 1 to
                // counter[1].
                carry = counter[0] == 0L ? 1L : 0L;
              } catch (IllegalArgumentException caught) {
                bufferError = caught;
                break bufferFailure;
              }
              counter[1] = high + carry;
              Object[] blockArgs = ArgumentPacker.pack(pending, (short) compressKeyHigh, 0, (short) compressKeyMid, compressKeyLow);
              Method compress = ArgumentPacker.resolveMethod(-6990431224825006311L, key);
              try {
                compress.invoke(this, blockArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object positionOwner = ArgumentPacker.resolveField(-6990324669393344456L, key).get(this);
              // Resetting the position to zero marks the buffer empty, so the next copy starts at
              // its first byte.
              ArgumentPacker.resolveField(-6990674780667032680L, key).setInt(positionOwner, 0);
              if (keyLow > 0) {
                break takeAll;
              }
              continue;
            }
            try {
              throw wrapError(bufferError);
            } catch (IllegalArgumentException caught) {
              throw wrapError(caught);
            }
          }
          try {
            // With no full block to flush, count briefly holds the whole remaining length, and the
            // zero test below ends the call when nothing is left.
            count = length;
          } catch (IllegalArgumentException caught) {
            error = caught;
            break;
          }
        }
        limitByRoom:
        {
          try {
            if (keyHigh < 0) {
              break limitByRoom;
            }
            if (count == 0) {
              return;
            }
          } catch (IllegalArgumentException caught) {
            error = caught;
            break;
          }
          Object positionOwner = ArgumentPacker.resolveField(-6990324669393344456L, key).get(this);
          // room is the free space in the buffer; with 100 bytes already buffered it is 28.
          count = 128 - ArgumentPacker.resolveField(-6990674780667032680L, key).getInt(positionOwner);
        }
        int room = count;
        int chunk;
        try {
          chunk = length;
          if (keyMid >= 0) {
            // The chunk is the smaller of the remaining length and the free room. With 100 bytes
            // buffered and 200 remaining, 28 bytes are copied and the buffer reaches 128.
            chunk = chunk > room ? room : length;
          }
        } catch (IllegalArgumentException caught) {
          throw wrapError(caught);
        }
        int copied = chunk;
        Object positionOwner = ArgumentPacker.resolveField(-6990324669393344456L, key).get(this);
        // Copies from input at offset into pending at the current position, in the argument order
        // of System.arraycopy.
        Object[] copyArgs = ArgumentPacker.pack(input, offset, pending,
            ArgumentPacker.resolveField(-6990674780667032680L, key).getInt(positionOwner), copied);
        Method copy = ArgumentPacker.resolveMethod(-7040744431731760156L, key);
        try {
          copy.invoke(null, copyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Blake2bState owner = (Blake2bState) ArgumentPacker.resolveField(-6990324669393344456L, key).get(this);
        // The position grows by the bytes just copied, and length and offset then move by the same
        // amount, so the three stay consistent with one another.
        int newPosition = ArgumentPacker.resolveField(-6990674780667032680L, key).getInt(owner) + copied;
        ArgumentPacker.resolveField(-6990674780667032680L, key).setInt(owner, newPosition);
        length -= copied;
        offset += copied;
        // The sign of keyLow decides whether the call returns after this copy or loops back to
        // flush the filled buffer and keep going.
        if (keyLow > 0) {
          return;
        }
      }
      throw wrapError(error);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs the finishing step with input as the last bytes, then allocates an output array whose
   * length is an int read from the state and fills it with hash bytes.
   */
  private byte[] digest(byte[] input, long key) {
    try {
      // Each callee gets its own key, derived from this one by XOR with a constant.
      long finishKey = key ^ 0x5ba2990e0799L;
      long extractKey = key ^ 0xc3d0f6b2048L;
      Object[] finishArgs = ArgumentPacker.pack(finishKey, input);
      Method finisher = ArgumentPacker.resolveMethod(7922567422251276833L, key);
      try {
        finisher.invoke(this, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object owner = ArgumentPacker.resolveField(7921273022317337387L, key).get(this);
      // The output length is read from the state after finishing, so the array has exactly that
      // many bytes; with a value of 32, only the first four hash words are written.
      byte[] output = new byte[ArgumentPacker.resolveField(7922609931313501554L, key).getInt(owner)];
      Object lengthOwner = ArgumentPacker.resolveField(7921273022317337387L, key).get(this);
      // Offset zero and the full output length are passed, so the extractor fills the new array
      // from its first byte to its last.
      Object[] extractArgs = ArgumentPacker.pack(extractKey, output, 0,
          ArgumentPacker.resolveField(7922609931313501554L, key).getInt(lengthOwner));
      Method extractor = ArgumentPacker.resolveMethod(7922695251254923986L, key);
      try {
        extractor.invoke(this, extractArgs);
        return output;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs the finishing step with input, then hands the Predicate and an int length read from the
   * state to a resolved scanning method. It returns only that method's boolean verdict, never the
   * hash bytes.
   */
  private boolean verifyBlock(short keyHigh, byte[] input, Predicate predicate, short keyMid, int keyLow) {
    try {
      // Same key reassembly as update: 16 bits from keyHigh, 16 from keyMid and 32 from keyLow.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long finishKey = key ^ 0x58e3577456a4L;
      long scanKey = key ^ 0x25b0f1af4edeL;
      int scanKeyHigh = (int) (scanKey >>> 48);
      int scanKeyMid = (int) (scanKey << 16 >>> 48);
      int scanKeyLow = (int) (scanKey << 32 >>> 32);
      Object[] finishArgs = ArgumentPacker.pack(finishKey, input);
      Method finisher = ArgumentPacker.resolveMethod(4381895070197271324L, key);
      try {
        finisher.invoke(this, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object owner = ArgumentPacker.resolveField(4382847522014906902L, key).get(this);
      // The scan key is passed split around the predicate and length, in the short, short,
      // Predicate, int, int order scanBytes takes.
      Object[] scanArgs = ArgumentPacker.pack((short) scanKeyHigh, (short) scanKeyMid, predicate,
          ArgumentPacker.resolveField(4381932620449449039L, key).getInt(owner), scanKeyLow);
      Method scanner = ArgumentPacker.resolveMethod(4381549733759436760L, key);
      try {
        return (Boolean) scanner.invoke(this, scanArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Absorbs input through the update path, pads the pending buffer after its last byte, and adds
   * the buffered count to the counter. It then sets the flag words and compresses the buffer one
   * more time.
   */
  private void finishBlock(long key, byte[] input) {
    try {
      long updateKey = key ^ 0x38c5213af48aL;
      int updateKeyHigh = (int) (updateKey >>> 48);
      int updateKeyMid = (int) (updateKey << 16 >>> 48);
      int updateKeyLow = (int) (updateKey << 32 >>> 32);
      long compressKey = key ^ 0x26df29b9a66bL;
      int compressKeyHigh = (int) (compressKey >>> 48);
      int compressKeyMid = (int) (compressKey << 16 >>> 48);
      int compressKeyLow = (int) (compressKey << 32 >>> 32);
      long[] words;
      int index;
      long value;
      storeFlag:
      {
        Field targetField;
        Object targetOwner;
        IllegalArgumentException error;
        lastNodeFlag:
        {
          countTail:
          {
            long[] carryTarget;
            long high;
            long carry;
            try {
              // The whole input goes to the update method with offset 0 and length input.length,
              // so a null input fails here, when input.length is evaluated, before update's own
              // null check can run.
              Object[] updateArgs = ArgumentPacker.pack(input, 0, (short) updateKeyHigh, input.length,
                  (short) updateKeyMid, updateKeyLow);
              Method updater = ArgumentPacker.resolveMethod(7667763773982255494L, key);
              try {
                updater.invoke(this, updateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The padding source is a static byte array, read through reflection with a null
              // owner.
              byte[] zeros = (byte[]) ArgumentPacker.resolveField(7667691427360396417L, key).get(null);
              Object bufferOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
              byte[] pending = (byte[]) ArgumentPacker.resolveField(7671392672864781773L, key).get(bufferOwner);
              Object positionOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
              int position = ArgumentPacker.resolveField(7671348247343251218L, key).getInt(positionOwner);
              Object remainingOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
              // Copies 128 minus position bytes into pending, starting at position, overwriting
              // the unused tail. With 40 bytes buffered, 88 bytes fill positions 40 to 127.
              Object[] padArgs = ArgumentPacker.pack(zeros, 0, pending, position,
                  128 - ArgumentPacker.resolveField(7671348247343251218L, key).getInt(remainingOwner));
              Method pad = ArgumentPacker.resolveMethod(7692281183138961262L, key);
              try {
                pad.invoke(null, padArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object stateRef = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
              targetField = ArgumentPacker.resolveField(7671348247343251218L, key);
              targetOwner = stateRef;
              if (key <= 0L) {
                break lastNodeFlag;
              }
              // With an empty buffer the counter is left as it is; otherwise the buffered byte
              // count is added to it.
              if (targetField.getInt(targetOwner) <= 0) {
                break countTail;
              }
              Object counterOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
              long[] counter = (long[]) ArgumentPacker.resolveField(7671750754740610858L, key).get(counterOwner);
              long low = counter[0];
              Object addOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
              // Only bytes actually buffered are counted, not the padding, so 40 buffered bytes
              // add exactly 40 to counter[0].
              counter[0] = low + ArgumentPacker.resolveField(7671348247343251218L, key).getInt(addOwner);
              Object carryOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
              carryTarget = (long[]) ArgumentPacker.resolveField(7671750754740610858L, key).get(carryOwner);
              high = carryTarget[1];
              Object checkOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
              // The carry test reads counter[0] after the addition and carries into counter[1]
              // only when it is exactly zero.
              carry = ((long[]) ArgumentPacker.resolveField(7671750754740610858L, key).get(checkOwner))[0] == 0L
                  ? 1L : 0L;
            } catch (IllegalArgumentException caught) {
              try {
                throw wrapError(caught);
              } catch (IllegalArgumentException rethrown) {
                throw wrapError(rethrown);
              }
            }
            carryTarget[1] = high + carry;
          }
          try {
            Object flagsOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
            // The flags array is read from the state. Its first word becomes -1, with all 64 bits
            // set, and compressBlock XORs it into its working vector.
            words = (long[]) ArgumentPacker.resolveField(7667894049026266574L, key).get(flagsOwner);
            index = 0;
            value = -1L;
            if (key <= 0L) {
              break storeFlag;
            }
            words[index] = value;
            Object nextOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
            targetField = ArgumentPacker.resolveField(7667894049026266574L, key);
            targetOwner = nextOwner;
          } catch (IllegalArgumentException caught) {
            error = caught;
            throw wrapError(error);
          }
        }
        try {
          words = (long[]) targetField.get(targetOwner);
          index = 1;
          Object lastNodeOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
          // The second flag word is all ones when a boolean field on the state is true and zero
          // when it is false.
          value = ArgumentPacker.resolveField(7671526030449120075L, key).getBoolean(lastNodeOwner) ? -1L : 0L;
          break storeFlag;
        } catch (IllegalArgumentException caught) {
          error = caught;
        }
        throw wrapError(error);
      }
      // The word index and value chosen on the paths above are stored here in one place.
      words[index] = value;
      Object bufferOwner = ArgumentPacker.resolveField(7671697774497373362L, key).get(this);
      // The padded buffer is compressed from offset 0 with its own derived key. The counter and
      // flags must already hold their final values, because compression reads both.
      Object[] compressArgs = ArgumentPacker.pack((byte[]) ArgumentPacker.resolveField(7671392672864781773L,
          key).get(bufferOwner), (short) compressKeyHigh, 0, (short) compressKeyMid, compressKeyLow);
      Method compress = ArgumentPacker.resolveMethod(7671537902387151763L, key);
      try {
        compress.invoke(this, compressArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes length hash bytes into output starting at offset: whole words first, then the leading
   * bytes of one more word. Bytes leave each word lowest first.
   */
  private void extractBytes(long key, byte[] output, int offset, int length) {
    try {
      // length >>> 3 counts the whole words; for a length of 20 that is 2, leaving 4 tail bytes.
      int fullWords = length >>> 3;
      long value = 0L;
      int pos = offset;
      Object owner = ArgumentPacker.resolveField(5595177064743779171L, key).get(this);
      long[] hash = (long[]) ArgumentPacker.resolveField(5595339591443344064L, key).get(owner);
      int index = 0;
      while (index < fullWords) {
        // Each word is written little-endian: 0x0807060504030201 becomes the bytes 01, 02, 03, 04,
        // 05, 06, 07, 08 in that order.
        long word = hash[index];
        output[pos] = (byte) (int) word;
        word >>>= 8;
        output[pos + 1] = (byte) (int) word;
        word >>>= 8;
        output[pos + 2] = (byte) (int) word;
        word >>>= 8;
        output[pos + 3] = (byte) (int) word;
        word >>>= 8;
        output[pos + 4] = (byte) (int) word;
        word >>>= 8;
        output[pos + 5] = (byte) (int) word;
        word >>>= 8;
        output[pos + 6] = (byte) (int) word;
        value = word >>> 8;
        output[pos + 7] = (byte) (int) value;
        pos += 8;
        index++;
        if (key <= 0L || key < 0L) {
          break;
        }
      }
      int tailBase;
      int tailShift;
      tail:
      {
        try {
          tailBase = length;
          tailShift = 64;
          if (key <= 0L) {
            break tail;
          }
          // A length of exactly 64 bytes is complete after the word loop, and returning here
          // avoids reading hash[8] for a tail.
          if (tailBase == tailShift) {
            return;
          }
        } catch (IllegalArgumentException e) {
          throw wrapError(e);
        }
        // For other lengths the next word supplies the tail. tailBase << tailShift is fullWords
        // times 8, the first byte not yet written. For a length of 20, output[offset+16] to
        // output[offset+19] come from hash[2]; for 32, hash[4] is read but no byte is written.
        value = hash[fullWords];
        tailBase = fullWords;
        tailShift = 3;
      }
      int tailIndex = tailBase << tailShift;
      while (tailIndex < length) {
        // The tail index is relative to offset, so these bytes follow the whole words directly.
        output[offset + tailIndex] = (byte) (int) value;
        value >>>= 8;
        tailIndex++;
        if (key < 0L) {
          break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Tests hash bytes one at a time with the predicate, in the same low-byte-first order
   * extractBytes writes them, and answers false as soon as a tested byte fails. The int from
   * CryptoException.flag() and the signs of the key parts steer which branches run, so the result
   * depends on that flag as well as on the bytes.
   */
  private boolean scanBytes(short keyHigh, short keyMid, Predicate predicate, int length, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      // Whole words to scan; any remainder of length modulo 8 is tested from the word after them.
      int fullWords = length >>> 3;
      int flagValue = CryptoException.flag();
      Object owner = ArgumentPacker.resolveField(8218265754786137288L, key).get(this);
      long[] hash = (long[]) ArgumentPacker.resolveField(8218376055205320043L, key).get(owner);
      int flag = flagValue;
      int wordIndex = 0;
      nextWord:
      while (true) {
        int matched = wordIndex;
        restart:
        while (true) {
          int pastWords;
          if (matched < fullWords) {
            pastWords = 0;
          } else {
            pastWords = 1;
          }
          IllegalArgumentException error;
          scan:
          while (true) {
            IllegalArgumentException failure;
            failed:
            {
              int limit;
              afterWords:
              {
                tail:
                {
                  if (pastWords == 0) {
                    long word = hash[wordIndex];
                    matched = 0;
                    limit = flag;
                    bytes:
                    while (keyHigh >= 0) {
                      if (limit == 0) {
                        break tail;
                      }
                      int byteIndex = matched;
                      while (true) {
                        int done;
                        if (byteIndex < 8) {
                          // The predicate receives each byte as a signed Java byte, so 0xFF
                          // reaches it as -1.
                          matched = predicate.test((byte) (int) word) ? 1 : 0;
                          done = 0;
                        } else {
                          done = 1;
                        }
                        while (true) {
                          if (done != 0) {
                            wordIndex++;
                            matched = flag;
                            if (keyHigh >= 0) {
                              if (matched == 0) {
                                pastWords = 1;
                                continue scan;
                              }
                              continue nextWord;
                            }
                            done = 0;
                            continue;
                          }
                          if (flag == 0) {
                            continue restart;
                          }
                          try {
                            limit = flag;
                            if (keyLow <= 0) {
                              continue bytes;
                            }
                            if (limit == 0) {
                              // When keyLow is positive and the flag is zero, the latest test
                              // result is returned at once.
                              return (matched & 1) != 0;
                            }
                            // A failed byte ends the scan with false; the remaining bytes are
                            // never tested.
                            if (matched == 0) {
                              return false;
                            }
                          } catch (IllegalArgumentException caught) {
                            throw wrapError(caught);
                          }
                          byteIndex++;
                          // Shifting right by 8 brings the next byte of the word into the low
                          // position for the cast above.
                          word >>>= 8;
                          if (flag != 0) {
                            break;
                          }
                          done = 1;
                        }
                      }
                    }
                    break afterWords;
                  }
                  if (keyHigh < 0) {
                    pastWords = 0;
                    continue;
                  }
                  // After the whole words, matched takes the requested length, so a full 64-byte
                  // request can be recognised below.
                  matched = length;
                }
                try {
                  limit = flag;
                } catch (IllegalArgumentException caught) {
                  failure = caught;
                  break failed;
                }
              }
              partial:
              {
                try {
                  if (keyHigh >= 0) {
                    if (limit == 0) {
                      return (matched & 1) != 0;
                    }
                    // With a non-negative keyHigh and a non-zero flag, limit becomes 64, so a
                    // 64-byte request returns true without reading a tail word.
                    limit = 64;
                  }
                  if (matched != limit) {
                    break partial;
                  }
                } catch (IllegalArgumentException caught) {
                  failure = caught;
                  break failed;
                }
                try {
                  return true;
                } catch (IllegalArgumentException caught) {
                  error = caught;
                  break;
                }
              }
              long word = hash[fullWords];
              // Tail bytes start at fullWords times 8; for a length of 20, bytes 16 to 19 are
              // tested from hash[2].
              int byteIndex = fullWords << 3;
              while (true) {
                int done;
                if (byteIndex < length) {
                  done = 0;
                } else {
                  done = 1;
                }
                while (true) {
                  boolean test;
                  if (done == 0) {
                    IllegalArgumentException wrapped;
                    try {
                      test = predicate.test((byte) (int) word);
                      int check = flag;
                      if (keyLow > 0) {
                        if (check == 0) {
                          return test;
                        }
                        check = flag;
                      }
                      if (check == 0) {
                        return test;
                      }
                    } catch (IllegalArgumentException caught) {
                      try {
                        throw wrapError(caught);
                      } catch (IllegalArgumentException rethrown) {
                        wrapped = rethrown;
                        throw wrapError(wrapped);
                      }
                    }
                    try {
                      // A failed tail byte returns false at once.
                      if (!test) {
                        return false;
                      }
                    } catch (IllegalArgumentException caught) {
                      wrapped = caught;
                      throw wrapError(wrapped);
                    }
                    word >>>= 8;
                    byteIndex++;
                    if (flag == 0) {
                      done = 1;
                      continue;
                    }
                    break;
                  }
                  // Reaching the end of the tail with every byte accepted returns true when keyMid
                  // is non-negative.
                  if (keyMid >= 0) {
                    test = true;
                    return test;
                  }
                  done = 0;
                }
              }
            }
            try {
              throw wrapError(failure);
            } catch (IllegalArgumentException caught) {
              error = caught;
            }
            break;
          }
          throw wrapError(error);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Loads sixteen message words from the block, runs the twelve mixing rounds and folds the result into the hash.
  private void compressBlock(byte[] input, short keyHigh, int offset, short keyMid, int keyLow) {
    try {
      // Same key reassembly as update and verifyBlock.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      Object owner = ArgumentPacker.resolveField(-3738974339586082087L, key).get(this);
      // Sixteen message words are read at offsets 0 to 120 in steps of 8, so input must hold at
      // least offset plus 128 bytes.
      long[] message = (long[]) ArgumentPacker.resolveField(-3746438528959124337L, key).get(owner);
      Object[] wordArgs0 = ArgumentPacker.pack(input, offset);
      Method loader0 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word0;
      try {
        word0 = (Long) loader0.invoke(null, wordArgs0);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each word goes into the shared message array, which the rounds read in place; the same
      // array is overwritten for every block.
      message[0] = word0;
      Object[] wordArgs1 = ArgumentPacker.pack(input, offset + 8);
      Method loader1 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word1;
      try {
        word1 = (Long) loader1.invoke(null, wordArgs1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[1] = word1;
      Object[] wordArgs2 = ArgumentPacker.pack(input, offset + 16);
      Method loader2 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word2;
      try {
        word2 = (Long) loader2.invoke(null, wordArgs2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[2] = word2;
      Object[] wordArgs3 = ArgumentPacker.pack(input, offset + 24);
      Method loader3 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word3;
      try {
        word3 = (Long) loader3.invoke(null, wordArgs3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[3] = word3;
      Object[] wordArgs4 = ArgumentPacker.pack(input, offset + 32);
      Method loader4 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word4;
      try {
        word4 = (Long) loader4.invoke(null, wordArgs4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[4] = word4;
      Object[] wordArgs5 = ArgumentPacker.pack(input, offset + 40);
      Method loader5 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word5;
      try {
        word5 = (Long) loader5.invoke(null, wordArgs5);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[5] = word5;
      Object[] wordArgs6 = ArgumentPacker.pack(input, offset + 48);
      Method loader6 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word6;
      try {
        word6 = (Long) loader6.invoke(null, wordArgs6);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[6] = word6;
      Object[] wordArgs7 = ArgumentPacker.pack(input, offset + 56);
      Method loader7 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word7;
      try {
        word7 = (Long) loader7.invoke(null, wordArgs7);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[7] = word7;
      Object[] wordArgs8 = ArgumentPacker.pack(input, offset + 64);
      Method loader8 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word8;
      try {
        word8 = (Long) loader8.invoke(null, wordArgs8);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[8] = word8;
      Object[] wordArgs9 = ArgumentPacker.pack(input, offset + 72);
      Method loader9 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word9;
      try {
        word9 = (Long) loader9.invoke(null, wordArgs9);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[9] = word9;
      Object[] wordArgs10 = ArgumentPacker.pack(input, offset + 80);
      Method loader10 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word10;
      try {
        word10 = (Long) loader10.invoke(null, wordArgs10);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[10] = word10;
      Object[] wordArgs11 = ArgumentPacker.pack(input, offset + 88);
      Method loader11 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word11;
      try {
        word11 = (Long) loader11.invoke(null, wordArgs11);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[11] = word11;
      Object[] wordArgs12 = ArgumentPacker.pack(input, offset + 96);
      Method loader12 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word12;
      try {
        word12 = (Long) loader12.invoke(null, wordArgs12);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[12] = word12;
      Object[] wordArgs13 = ArgumentPacker.pack(input, offset + 104);
      Method loader13 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word13;
      try {
        word13 = (Long) loader13.invoke(null, wordArgs13);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[13] = word13;
      Object[] wordArgs14 = ArgumentPacker.pack(input, offset + 112);
      Method loader14 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word14;
      try {
        word14 = (Long) loader14.invoke(null, wordArgs14);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[14] = word14;
      Object[] wordArgs15 = ArgumentPacker.pack(input, offset + 120);
      Method loader15 = ArgumentPacker.resolveMethod(-3746545467042287122L, key);
      long word15;
      try {
        word15 = (Long) loader15.invoke(null, wordArgs15);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[15] = word15;
      // The work, hash, counter and flags arrays are all read from the same owner object resolved
      // at the start of the method.
      Object workOwner = ArgumentPacker.resolveField(-3738974339586082087L, key).get(this);
      long[] work = (long[]) ArgumentPacker.resolveField(-3745187248257471663L, key).get(workOwner);
      Object hashOwner = ArgumentPacker.resolveField(-3738974339586082087L, key).get(this);
      long[] hash = (long[]) ArgumentPacker.resolveField(-3738881635706967174L, key).get(hashOwner);
      Object counterOwner = ArgumentPacker.resolveField(-3738974339586082087L, key).get(this);
      long[] counter = (long[]) ArgumentPacker.resolveField(-3738921773020774079L, key).get(counterOwner);
      Object flagsOwner = ArgumentPacker.resolveField(-3738974339586082087L, key).get(this);
      long[] flags = (long[]) ArgumentPacker.resolveField(-3746163806046030939L, key).get(flagsOwner);
      // The working vector starts as a copy of the eight hash words, so the rounds can change it
      // freely without touching the hash until the final fold.
      work[0] = hash[0];
      work[1] = hash[1];
      work[2] = hash[2];
      work[3] = hash[3];
      work[4] = hash[4];
      work[5] = hash[5];
      work[6] = hash[6];
      work[7] = hash[7];
      // The next four slots take fixed 64-bit constants, and the last four take constants XORed
      // with the two counter words and the two flag words. This is how the byte count and the flag
      // state enter the result.
      work[8] = 7640891576956012808L;
      work[9] = -4942790177534073029L;
      work[10] = 4354685564936845355L;
      work[11] = -6534734903238641935L;
      work[12] = counter[0] ^ 0x510e527fade682d1L;
      work[13] = counter[1] ^ 0x9b05688c2b3e6c1fL;
      work[14] = flags[0] ^ 0x1f83d9abfb41bd6bL;
      work[15] = flags[1] ^ 0x5be0cd19137e2179L;
      // Twelve rounds run in order on work and message. The calls at indices 10 and 11 resolve the
      // same identifiers as those at 0 and 1, so the schedule sequence repeats after ten entries.
      Object[] roundArgs0 = ArgumentPacker.pack(work, message);
      Method roundCall0 = ArgumentPacker.resolveMethod(-3745266831630488601L, key);
      try {
        roundCall0.invoke(this, roundArgs0);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs1 = ArgumentPacker.pack(work, message);
      Method roundCall1 = ArgumentPacker.resolveMethod(-3745063367288425286L, key);
      try {
        roundCall1.invoke(this, roundArgs1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs2 = ArgumentPacker.pack(work, message);
      Method roundCall2 = ArgumentPacker.resolveMethod(-3745106753468013049L, key);
      try {
        roundCall2.invoke(this, roundArgs2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs3 = ArgumentPacker.pack(work, message);
      Method roundCall3 = ArgumentPacker.resolveMethod(-3744919905745457465L, key);
      try {
        roundCall3.invoke(this, roundArgs3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs4 = ArgumentPacker.pack(work, message);
      Method roundCall4 = ArgumentPacker.resolveMethod(-3745002211010013038L, key);
      try {
        roundCall4.invoke(this, roundArgs4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs5 = ArgumentPacker.pack(work, message);
      Method roundCall5 = ArgumentPacker.resolveMethod(-3744796514781425302L, key);
      try {
        roundCall5.invoke(this, roundArgs5);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs6 = ArgumentPacker.pack(work, message);
      Method roundCall6 = ArgumentPacker.resolveMethod(-3744825255440199495L, key);
      try {
        roundCall6.invoke(this, roundArgs6);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs7 = ArgumentPacker.pack(work, message);
      Method roundCall7 = ArgumentPacker.resolveMethod(-3745793636564181687L, key);
      try {
        roundCall7.invoke(this, roundArgs7);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs8 = ArgumentPacker.pack(work, message);
      Method roundCall8 = ArgumentPacker.resolveMethod(-3745824062402796903L, key);
      try {
        roundCall8.invoke(this, roundArgs8);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs9 = ArgumentPacker.pack(work, message);
      Method roundCall9 = ArgumentPacker.resolveMethod(-3745596098998982518L, key);
      try {
        roundCall9.invoke(this, roundArgs9);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs10 = ArgumentPacker.pack(work, message);
      Method roundCall10 = ArgumentPacker.resolveMethod(-3745266831630488601L, key);
      try {
        roundCall10.invoke(this, roundArgs10);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roundArgs11 = ArgumentPacker.pack(work, message);
      Method roundCall11 = ArgumentPacker.resolveMethod(-3745063367288425286L, key);
      try {
        roundCall11.invoke(this, roundArgs11);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each hash word absorbs its working word and the word eight places later; hash[0] takes
      // work[0] ^ work[8], and the other seven follow the same pattern.
      hash[0] ^= work[0] ^ work[8];
      hash[1] ^= work[1] ^ work[9];
      hash[2] ^= work[2] ^ work[10];
      hash[3] ^= work[3] ^ work[11];
      hash[4] ^= work[4] ^ work[12];
      hash[5] ^= work[5] ^ work[13];
      hash[6] ^= work[6] ^ work[14];
      hash[7] ^= work[7] ^ work[15];
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Mixing round with message schedule 0.
  private void round0(long[] v, long[] m) {
    // Each group of twelve lines is one mixing step on words a, b, c and d. First a += b + m[x], d
    // ^= a and rotates right 32, c += d, b ^= c and rotates right 24; then the same again with
    // m[y] and rotations of 16 and 63. The first four steps work on the columns (0,4,8,12) to
    // (3,7,11,15), and all additions wrap modulo 2^64 through long overflow. This round takes
    // message words in natural order 0 to 15.
    v[0] += v[4] + m[0];
    v[12] ^= v[0];
    // Swapping the two 32-bit halves is a rotation by 32. Using >>> keeps sign bits from being
    // shifted in, which would spoil every rotation here.
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    // A rotation right by 24 moves the low 24 bits to the top: 0x1 becomes 0x10000000000, that is
    // 1 << 40.
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[1];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    // A left shift by 1 with the top bit brought down to the bottom is a rotation right by 63;
    // 0x8000000000000000 becomes 0x1.
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[2];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[3];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[4];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[5];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[6];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[7];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The last four steps work on the diagonals (0,5,10,15), (1,6,11,12), (2,7,8,13) and
    // (3,4,9,14), so every word is mixed with words from the other columns.
    v[0] += v[5] + m[8];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[9];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[10];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[11];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[12];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[13];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[14];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[15];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  // Mixing round with message schedule 1.
  private void round1(long[] v, long[] m) {
    // Same step shape and rotations as round0, with message words in the order 14, 10, 4, 8, 9,
    // 15, 13, 6, 1, 12, 0, 2, 11, 7, 5, 3. Consecutive pairs feed the eight steps, and each of the
    // sixteen words is used exactly once.
    v[0] += v[4] + m[14];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[10];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[4];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[8];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[9];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[15];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[13];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[6];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half of this round, using message pairs (1,12), (0,2), (11,7) and (5,3).
    v[0] += v[5] + m[1];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[12];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[0];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[2];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[11];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[7];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[5];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[3];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  // Mixing round with message schedule 2.
  private void round2(long[] v, long[] m) {
    // Same step shape as round0, with message words in the order 11, 8, 12, 0, 5, 2, 15, 13, 10,
    // 14, 3, 6, 7, 1, 9, 4, each used exactly once.
    v[0] += v[4] + m[11];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[8];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[12];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[0];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[5];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[2];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[15];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[13];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half of this round, using message pairs (10,14), (3,6), (7,1) and (9,4).
    v[0] += v[5] + m[10];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[14];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[3];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[6];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[7];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[1];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[9];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[4];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  // Mixing round with message schedule 3.
  private void round3(long[] v, long[] m) {
    // Same step shape as round0, with message words in the order 7, 9, 3, 1, 13, 12, 11, 14, 2, 6,
    // 5, 10, 4, 0, 15, 8, each used exactly once.
    v[0] += v[4] + m[7];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[9];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[3];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[1];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[13];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[12];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[11];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[14];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half of this round, using message pairs (2,6), (5,10), (4,0) and (15,8).
    v[0] += v[5] + m[2];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[6];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[5];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[10];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[4];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[0];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[15];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[8];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  // Mixing round with message schedule 4.
  private void round4(long[] v, long[] m) {
    // Same step shape as round0, with message words in the order 9, 0, 5, 7, 2, 4, 10, 15, 14, 1,
    // 11, 12, 6, 8, 3, 13, each used exactly once.
    v[0] += v[4] + m[9];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[0];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[5];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[7];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[2];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[4];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[10];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[15];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half of this round, using message pairs (14,1), (11,12), (6,8) and (3,13).
    v[0] += v[5] + m[14];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[1];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[11];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[12];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[6];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[8];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[3];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[13];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  // Mixing round with message schedule 5.
  private void round5(long[] v, long[] m) {
    // Same step shape as round0, with message words in the order 2, 12, 6, 10, 0, 11, 8, 3, 4, 13,
    // 7, 5, 15, 14, 1, 9, each used exactly once.
    v[0] += v[4] + m[2];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[12];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[6];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[10];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[0];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[11];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[8];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[3];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half of this round, using message pairs (4,13), (7,5), (15,14) and (1,9).
    v[0] += v[5] + m[4];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[13];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[7];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[5];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[15];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[14];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[1];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[9];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  // Mixing round with message schedule 6.
  private void round6(long[] v, long[] m) {
    // Same step shape as round0, with message words in the order 12, 5, 1, 15, 14, 13, 4, 10, 0,
    // 7, 6, 3, 9, 2, 8, 11, each used exactly once.
    v[0] += v[4] + m[12];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[5];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[1];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[15];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[14];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[13];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[4];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[10];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half of this round, using message pairs (0,7), (6,3), (9,2) and (8,11).
    v[0] += v[5] + m[0];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[7];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[6];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[3];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[9];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[2];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[8];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[11];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  // Mixing round with message schedule 7.
  private void round7(long[] v, long[] m) {
    // Same step shape as round0, with message words in the order 13, 11, 7, 14, 12, 1, 3, 9, 5, 0,
    // 15, 4, 8, 6, 2, 10, each used exactly once.
    v[0] += v[4] + m[13];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[11];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[7];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[14];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[12];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[1];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[3];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[9];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half of this round, using message pairs (5,0), (15,4), (8,6) and (2,10).
    v[0] += v[5] + m[5];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[0];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[15];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[4];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[8];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[6];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[2];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[10];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  // Mixing round with message schedule 8.
  private void round8(long[] v, long[] m) {
    // Same step shape as round0, with message words in the order 6, 15, 14, 9, 11, 3, 0, 8, 12, 2,
    // 13, 7, 1, 4, 10, 5, each used exactly once.
    v[0] += v[4] + m[6];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[15];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[14];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[9];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[11];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[3];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[0];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[8];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half of this round, using message pairs (12,2), (13,7), (1,4) and (10,5).
    v[0] += v[5] + m[12];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[2];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[13];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[7];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[1];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[4];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[10];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[5];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  // Mixing round with message schedule 9.
  private void round9(long[] v, long[] m) {
    // Same step shape as round0, with message words in the order 10, 2, 8, 4, 7, 6, 1, 5, 15, 11,
    // 9, 14, 3, 12, 13, 0, each used exactly once.
    v[0] += v[4] + m[10];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[2];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[8];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[4];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[7];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[6];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[1];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[5];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half of this round, using message pairs (15,11), (9,14), (3,12) and (13,0).
    v[0] += v[5] + m[15];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[11];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[9];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[14];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[3];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[12];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[13];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[0];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Returns its argument unchanged, so every throw wrapError(e) in this class rethrows the same
   * IllegalArgumentException with its original stack trace.
   */
  private static IllegalArgumentException wrapError(IllegalArgumentException error) {
    return error;
  }

  // Decrypts a string table entry on first use and caches it.
  private static String decodeString(int indexKey, int cipherKey, int mask) {
    // The index is the low 16 bits of indexKey XOR mask XOR a fixed constant. It must come out as
    // 0 or 1, the two slots of strings and stringCache, or the lookup fails with
    // ArrayIndexOutOfBoundsException.
    int index = (indexKey ^ mask ^ 0xffff9053) & 0xffff;
    // A filled cache slot is returned without decrypting again, so the work below runs once per
    // slot on the first request.
    if (stringCache[index] == null) {
      char[] chars = strings[index].toCharArray();
      int seed;
      // The low byte of the entry's first char selects a seed from a fixed 256-entry table.
      switch (chars[0] & 0xff) {
        case 0:
          seed = 82;
          break;
        case 1:
          seed = 231;
          break;
        case 2:
          seed = 33;
          break;
        case 3:
          seed = 119;
          break;
        case 4:
          seed = 206;
          break;
        case 5:
          seed = 28;
          break;
        case 6:
          seed = 199;
          break;
        case 7:
          seed = 17;
          break;
        case 8:
          seed = 54;
          break;
        case 9:
          seed = 105;
          break;
        case 10:
          seed = 13;
          break;
        case 11:
          seed = 237;
          break;
        case 12:
          seed = 106;
          break;
        case 13:
          seed = 22;
          break;
        case 14:
          seed = 83;
          break;
        case 15:
          seed = 77;
          break;
        case 16:
          seed = 112;
          break;
        case 17:
          seed = 135;
          break;
        case 18:
          seed = 21;
          break;
        case 19:
          seed = 247;
          break;
        case 20:
          seed = 41;
          break;
        case 21:
          seed = 160;
          break;
        case 22:
          seed = 168;
          break;
        case 23:
          seed = 14;
          break;
        case 24:
          seed = 166;
          break;
        case 25:
          seed = 87;
          break;
        case 26:
          seed = 114;
          break;
        case 27:
          seed = 230;
          break;
        case 28:
          seed = 221;
          break;
        case 29:
          seed = 190;
          break;
        case 30:
          seed = 40;
          break;
        case 31:
          seed = 59;
          break;
        case 32:
          seed = 23;
          break;
        case 33:
          seed = 226;
          break;
        case 34:
          seed = 186;
          break;
        case 35:
          seed = 244;
          break;
        case 36:
          seed = 97;
          break;
        case 37:
          seed = 215;
          break;
        case 38:
          seed = 201;
          break;
        case 39:
          seed = 172;
          break;
        case 40:
          seed = 73;
          break;
        case 41:
          seed = 217;
          break;
        case 42:
          seed = 141;
          break;
        case 43:
          seed = 140;
          break;
        case 44:
          seed = 6;
          break;
        case 45:
          seed = 214;
          break;
        case 46:
          seed = 5;
          break;
        case 47:
          seed = 71;
          break;
        case 48:
          seed = 100;
          break;
        case 49:
          seed = 219;
          break;
        case 50:
          seed = 213;
          break;
        case 51:
          seed = 63;
          break;
        case 52:
          seed = 192;
          break;
        case 53:
          seed = 27;
          break;
        case 54:
          seed = 188;
          break;
        case 55:
          seed = 224;
          break;
        case 56:
          seed = 120;
          break;
        case 57:
          seed = 227;
          break;
        case 58:
          seed = 200;
          break;
        case 59:
          seed = 216;
          break;
        case 60:
          seed = 133;
          break;
        case 61:
          seed = 99;
          break;
        case 62:
          seed = 240;
          break;
        case 63:
          seed = 51;
          break;
        case 64:
          seed = 249;
          break;
        case 65:
          seed = 4;
          break;
        case 66:
          seed = 103;
          break;
        case 67:
          seed = 110;
          break;
        case 68:
          seed = 74;
          break;
        case 69:
          seed = 255;
          break;
        case 70:
          seed = 225;
          break;
        case 71:
          seed = 177;
          break;
        case 72:
          seed = 121;
          break;
        case 73:
          seed = 254;
          break;
        case 74:
          seed = 91;
          break;
        case 75:
          seed = 245;
          break;
        case 76:
          seed = 229;
          break;
        case 77:
          seed = 45;
          break;
        case 78:
          seed = 194;
          break;
        case 79:
          seed = 34;
          break;
        case 80:
          seed = 46;
          break;
        case 81:
          seed = 222;
          break;
        case 82:
          seed = 174;
          break;
        case 83:
          seed = 81;
          break;
        case 84:
          seed = 86;
          break;
        case 85:
          seed = 163;
          break;
        case 86:
          seed = 246;
          break;
        case 87:
          seed = 57;
          break;
        case 88:
          seed = 179;
          break;
        case 89:
          seed = 37;
          break;
        case 90:
          seed = 129;
          break;
        case 91:
          seed = 48;
          break;
        case 92:
          seed = 116;
          break;
        case 93:
          seed = 98;
          break;
        case 94:
          seed = 38;
          break;
        case 95:
          seed = 35;
          break;
        case 96:
          seed = 162;
          break;
        case 97:
          seed = 89;
          break;
        case 98:
          seed = 208;
          break;
        case 99:
          seed = 207;
          break;
        case 100:
          seed = 96;
          break;
        case 101:
          seed = 158;
          break;
        case 102:
          seed = 115;
          break;
        case 103:
          seed = 153;
          break;
        case 104:
          seed = 223;
          break;
        case 105:
          seed = 248;
          break;
        case 106:
          seed = 164;
          break;
        case 107:
          seed = 212;
          break;
        case 108:
          seed = 130;
          break;
        case 109:
          seed = 126;
          break;
        case 110:
          seed = 50;
          break;
        case 111:
          seed = 138;
          break;
        case 112:
          seed = 7;
          break;
        case 113:
          seed = 180;
          break;
        case 114:
          seed = 67;
          break;
        case 115:
          seed = 128;
          break;
        case 116:
          seed = 111;
          break;
        case 117:
          seed = 250;
          break;
        case 118:
          seed = 228;
          break;
        case 119:
          seed = 88;
          break;
        case 120:
          seed = 60;
          break;
        case 121:
          seed = 137;
          break;
        case 122:
          seed = 58;
          break;
        case 123:
          seed = 187;
          break;
        case 124:
          seed = 139;
          break;
        case 125:
          seed = 24;
          break;
        case 126:
          seed = 132;
          break;
        case 127:
          seed = 178;
          break;
        case 128:
          seed = 85;
          break;
        case 129:
          seed = 234;
          break;
        case 130:
          seed = 209;
          break;
        case 131:
          seed = 53;
          break;
        case 132:
          seed = 9;
          break;
        case 133:
          seed = 171;
          break;
        case 134:
          seed = 136;
          break;
        case 135:
          seed = 150;
          break;
        case 136:
          seed = 205;
          break;
        case 137:
          seed = 170;
          break;
        case 138:
          seed = 181;
          break;
        case 139:
          seed = 203;
          break;
        case 140:
          seed = 3;
          break;
        case 141:
          seed = 52;
          break;
        case 142:
          seed = 146;
          break;
        case 143:
          seed = 43;
          break;
        case 144:
          seed = 144;
          break;
        case 145:
          seed = 108;
          break;
        case 146:
          seed = 0;
          break;
        case 147:
          seed = 39;
          break;
        case 148:
          seed = 47;
          break;
        case 149:
          seed = 149;
          break;
        case 150:
          seed = 145;
          break;
        case 151:
          seed = 19;
          break;
        case 152:
          seed = 167;
          break;
        case 153:
          seed = 101;
          break;
        case 154:
          seed = 148;
          break;
        case 155:
          seed = 30;
          break;
        case 156:
          seed = 12;
          break;
        case 157:
          seed = 10;
          break;
        case 158:
          seed = 241;
          break;
        case 159:
          seed = 159;
          break;
        case 160:
          seed = 94;
          break;
        case 161:
          seed = 195;
          break;
        case 162:
          seed = 196;
          break;
        case 163:
          seed = 118;
          break;
        case 164:
          seed = 202;
          break;
        case 165:
          seed = 161;
          break;
        case 166:
          seed = 36;
          break;
        case 167:
          seed = 239;
          break;
        case 168:
          seed = 253;
          break;
        case 169:
          seed = 104;
          break;
        case 170:
          seed = 75;
          break;
        case 171:
          seed = 31;
          break;
        case 172:
          seed = 189;
          break;
        case 173:
          seed = 142;
          break;
        case 174:
          seed = 8;
          break;
        case 175:
          seed = 68;
          break;
        case 176:
          seed = 211;
          break;
        case 177:
          seed = 11;
          break;
        case 178:
          seed = 16;
          break;
        case 179:
          seed = 55;
          break;
        case 180:
          seed = 61;
          break;
        case 181:
          seed = 191;
          break;
        case 182:
          seed = 169;
          break;
        case 183:
          seed = 117;
          break;
        case 184:
          seed = 90;
          break;
        case 185:
          seed = 125;
          break;
        case 186:
          seed = 238;
          break;
        case 187:
          seed = 78;
          break;
        case 188:
          seed = 182;
          break;
        case 189:
          seed = 131;
          break;
        case 190:
          seed = 64;
          break;
        case 191:
          seed = 123;
          break;
        case 192:
          seed = 242;
          break;
        case 193:
          seed = 236;
          break;
        case 194:
          seed = 62;
          break;
        case 195:
          seed = 156;
          break;
        case 196:
          seed = 204;
          break;
        case 197:
          seed = 124;
          break;
        case 198:
          seed = 154;
          break;
        case 199:
          seed = 218;
          break;
        case 200:
          seed = 56;
          break;
        case 201:
          seed = 76;
          break;
        case 202:
          seed = 80;
          break;
        case 203:
          seed = 102;
          break;
        case 204:
          seed = 165;
          break;
        case 205:
          seed = 183;
          break;
        case 206:
          seed = 175;
          break;
        case 207:
          seed = 198;
          break;
        case 208:
          seed = 152;
          break;
        case 209:
          seed = 107;
          break;
        case 210:
          seed = 176;
          break;
        case 211:
          seed = 18;
          break;
        case 212:
          seed = 1;
          break;
        case 213:
          seed = 252;
          break;
        case 214:
          seed = 193;
          break;
        case 215:
          seed = 147;
          break;
        case 216:
          seed = 72;
          break;
        case 217:
          seed = 32;
          break;
        case 218:
          seed = 84;
          break;
        case 219:
          seed = 92;
          break;
        case 220:
          seed = 210;
          break;
        case 221:
          seed = 235;
          break;
        case 222:
          seed = 173;
          break;
        case 223:
          seed = 134;
          break;
        case 224:
          seed = 157;
          break;
        case 225:
          seed = 49;
          break;
        case 226:
          seed = 185;
          break;
        case 227:
          seed = 70;
          break;
        case 228:
          seed = 25;
          break;
        case 229:
          seed = 243;
          break;
        case 230:
          seed = 95;
          break;
        case 231:
          seed = 44;
          break;
        case 232:
          seed = 113;
          break;
        case 233:
          seed = 127;
          break;
        case 234:
          seed = 197;
          break;
        case 235:
          seed = 93;
          break;
        case 236:
          seed = 232;
          break;
        case 237:
          seed = 79;
          break;
        case 238:
          seed = 20;
          break;
        case 239:
          seed = 109;
          break;
        case 240:
          seed = 155;
          break;
        case 241:
          seed = 251;
          break;
        case 242:
          seed = 42;
          break;
        case 243:
          seed = 2;
          break;
        case 244:
          seed = 69;
          break;
        case 245:
          seed = 15;
          break;
        case 246:
          seed = 184;
          break;
        case 247:
          seed = 65;
          break;
        case 248:
          seed = 66;
          break;
        case 249:
          seed = 151;
          break;
        case 250:
          seed = 220;
          break;
        case 251:
          seed = 143;
          break;
        case 252:
          seed = 26;
          break;
        case 253:
          seed = 122;
          break;
        case 254:
          seed = 233;
          break;
        default:
          seed = 29;
          break;
      }
      int shift = seed;
      int combined;
      // Both parity keys come from cipherKey XOR mask, the even key from its low byte and the odd
      // key from its second byte. Each has the seed subtracted and is brought back into 0 to 255,
      // so a byte of 16 with a seed of 20 gives -4, which becomes 252.
      int evenKey = ((combined = cipherKey ^ mask) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even positions use the even key and odd positions the odd key, so two separate key streams
      // alternate along the string.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char current = chars[at];
        if (parity == 0) {
          chars[at] = (char) (current ^ evenKey);
          // After each char, its key is rotated right by 3 within 8 bits and XORed with the char
          // just decrypted, so each output char depends on every earlier char of the same parity.
          // A key of 0x01 rotates to 0x20 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // The result is interned before caching, so equal decrypted strings share one instance.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }

  /**
   * At each call site T is inferred as RuntimeException, and the cast is erased at run time, so
   * any Throwable, checked ones included, is thrown as it is. The RuntimeException return type
   * lets callers write throw sneakyThrow(e), which tells the compiler the path ends there.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
