/*
 * Turns the caches of a suspending action update session into remote models for one client
 * session. It builds three results: one presentation model per action, the child list of each
 * group, and the inline actions attached to presentations. dumpUpdateSessionCaches walks the
 * cached entries once, gives each kept action an id, and sorts each entry into presentations or
 * children by its cache key. Groups whose children were cached but whose presentation was not then
 * get it computed concurrently from the same session. When a target group is given,
 * checkResultForTargetGroup logs an error if nothing was collected or if some of its groups have
 * no cached children.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.actionSystem.remoting.ActionWithMergeId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// declared first: the properties below decode their strings while being initialized
private val encodedStrings = arrayOf<String>()
/**
 * Holds each result of decode by its index, so each of the 17 slots is decoded at most once.
 */
private val decodedStrings = arrayOfNulls<String?>(17)
private val keyTable = intArrayOf(153, 75, 108, 159, 40, 132, 91, 72, 82, 206, 62, 97, 188, 231, 76, 151, 52, 117, 236, 253, 174, 21, 65, 168, 66, 246, 38, 119, 90, 239, 179, 20, 56, 144, 85, 205, 112, 211, 79, 100, 244, 189, 73, 60, 115, 156, 121, 22, 226, 43, 80, 217, 70, 147, 3, 88, 30, 98, 200, 61, 223, 248, 172, 92, 199, 9, 4, 167, 171, 187, 116, 86, 252, 6, 26, 177, 101, 63, 41, 84, 46, 94, 10, 191, 241, 162, 83, 148, 48, 59, 125, 113, 55, 58, 95, 214, 44, 105, 175, 129, 154, 227, 39, 89, 123, 35, 221, 47, 78, 224, 183, 18, 158, 202, 31, 195, 13, 23, 12, 87, 180, 213, 193, 49, 242, 209, 170, 166, 120, 107, 225, 16, 118, 2, 135, 69, 42, 127, 77, 19, 212, 68, 51, 251, 207, 160, 103, 50, 130, 74, 185, 67, 126, 196, 182, 143, 250, 45, 139, 235, 0, 93, 145, 243, 15, 176, 255, 136, 220, 34, 190, 155, 111, 37, 210, 233, 81, 161, 114, 36, 122, 165, 17, 192, 133, 29, 27, 163, 11, 164, 8, 110, 234, 28, 181, 14, 219, 150, 184, 216, 57, 64, 229, 178, 157, 142, 146, 134, 238, 141, 201, 204, 131, 99, 237, 254, 104, 198, 25, 140, 197, 247, 106, 32, 33, 5, 215, 124, 96, 208, 240, 71, 102, 152, 109, 232, 169, 203, 186, 138, 137, 1, 222, 230, 245, 7, 149, 218, 194, 173, 128, 54, 24, 53, 228)

private val LOG = Logger.getInstance(BackendAsyncActionHost::class.java)

/**
 * Key under which a List<AnAction> is stored; its name comes from decode while the property is
 * initialized, so the arrays above must already exist.
 */
internal val CompositeIdWrapperGroupKey = Key.create<List<AnAction>>(decode(
	-1791857970 - 4935,
	-1791857970 - 19785,
	6109946592540L.toInt()))

/**
 * Returns the cached copy when there is one. Otherwise it XORs even and odd positions with two
 * separate running keys, both derived from second xor seed minus a shift looked up from the first
 * character, and updates each key from the char just produced; the result is interned and cached.
 */
private fun decode(first: Int, second: Int, seed: Int): String {
	// Only the low 16 bits are kept, and the index must fall inside both arrays or the lookups
	// throw.
	val index = (first xor seed xor 27284) and 65535
	decodedStrings[index]?.let { return it }
	val chars = encodedStrings[index].toCharArray()
	val shift = keyTable.getOrElse(chars[0].code and 255) { 249 }
	val mixed = second xor seed
	var evenKey = ((mixed and 255) - shift + 256) % 256
	var oddKey = (((mixed and 65535).ushr(8)) - shift + 256) % 256
	for (pos in chars.indices) {
		val c = chars[pos]
		if (pos % 2 == 0) {
			chars[pos] = (c.code xor evenKey).toChar()
			evenKey = ((chars[pos].code xor (evenKey shl 5 or evenKey.ushr(3))) and 255)
		} else {
			chars[pos] = (c.code xor oddKey).toChar()
			oddKey = ((chars[pos].code xor (oddKey shl 5 or oddKey.ushr(3))) and 255)
		}
	}
	decodedStrings[index] = String(chars).intern()
	return decodedStrings[index]!!
}

suspend fun dumpUpdateSessionCaches(
	updateSession: SuspendingUpdateSession,
	session: ClientAppSession,
	converter: BackendActionConverter,
	options: BackendActionConverter.Options,
	targetGroup: ActionGroup?,
): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>>{
	// Fallback source of ids for actions that have neither a provider id nor a merge id.
	val dynamicIdsHolder = (session as ComponentManagerEx).getServiceAsync(DynamicActionsIdHolder::class.java)
	// presentationSet records ids that already have a presentation; childrenMap maps each group id
	// to its action for the concurrent pass below.
	val presentationSet = HashSet<String>()
	val childrenMap = HashMap<String, AnAction>()
	val presentationResult = ArrayList<ActionIdAndPresentationModel>()
	val childrenResult = ArrayList<GroupIdAndChildrenModel>()
	val inlineActions = ArrayList<GroupIdAndChildrenModel>()

	(updateSession as SuspendingUpdateSessionInternal).visitCaches { action, key, value ->
		// separators, empty actions and wrapper groups are not sent
		if (action is Separator || action is EmptyAction || action is CompositeIdWrapperGroup) return@visitCaches
		// Actions marked FrontendOnly are skipped entirely, and the children branch applies the
		// same check to each child.
		if ((action as? ActionRemoteBehaviorSpecification)?.getBehavior() == ActionRemoteBehavior.FrontendOnly) return@visitCaches
		// Ids are tried in order: the provider id, then the merge id, then a dynamic id from the
		// holder.
		val id = BackendActionIdProvider.getId(action, session)
			?: (action as? ActionWithMergeId)?.getMergeId()
			?: dynamicIdsHolder.getOrCreateId(action)
		// Entries whose key matches neither branch are ignored; each branch casts the value to the
		// type that key carries.
		when (key) {
			decode(-616946490 - -28765, -616912359, 36644044079036L.toInt()) -> {
				val presentation = value as Presentation
				val model = presentation.toModel(action)
				presentationResult.add(ActionIdAndPresentationModel(id, model))
				presentationSet.add(id)
				// Inline actions use the same converter, and any it returns null for are dropped.
				val inlineActionList = presentation.getClientProperty(ActionUtil.INLINE_ACTIONS)
				if (inlineActionList != null) {
					inlineActions.add(GroupIdAndChildrenModel(id, inlineActionList.mapNotNull { converter.createModel(it, options) }))
				}
			}
			decode(-616946490 - -28766, 616946490 - 30412, 36644044079036L.toInt()) -> {
				val children = value as List<AnAction>
				childrenResult.add(GroupIdAndChildrenModel(id, children.mapNotNull { child ->
					if ((child as? ActionRemoteBehaviorSpecification)?.getBehavior() == ActionRemoteBehavior.FrontendOnly) null
					else converter.createModel(child, options)
				}))
				// A later entry with the same id replaces the action stored here, while
				// childrenResult keeps both entries.
				childrenMap[id] = action
			}
		}
	}

	// groups whose own presentation is not cached yet get it computed in parallel
	coroutineScope {
		// Example: if groups A and B have cached children but only A has a cached presentation,
		// only B is computed, and its model is appended after the cached ones in childrenResult
		// order; getValue cannot fail because every children entry stored its id in childrenMap.
		childrenResult
			.filter { !presentationSet.contains(it.id) }
			.map { group ->
				async {
					val groupAction = childrenMap.getValue(group.id)
					ActionIdAndPresentationModel(group.id, updateSession.presentation(groupAction).toModel(groupAction))
				}
			}
			.awaitAll()
			.toCollection(presentationResult)
	}

	// The check runs after the concurrent pass, so presentationResult is already complete.
	targetGroup?.let { checkResultForTargetGroup(it, session, presentationResult, childrenResult, childrenMap) }

	// The result order is presentations, then group children, then inline actions.
	return Triple(presentationResult, childrenResult, inlineActions)
}

private fun checkResultForTargetGroup(
	targetGroup: ActionGroup,
	session: ClientAppSession,
	presentations: List<ActionIdAndPresentationModel>,
	children: List<GroupIdAndChildrenModel>,
	childrenMap: HashMap<String, AnAction>,
) {
	// Both lists being empty means the session gave no usable entries for any action, so one error
	// naming the class and id is logged.
	if (presentations.isEmpty() && children.isEmpty()) {
		// A wrapper group reports its own id; any other group uses the provider id.
		val id = (targetGroup as? CompositeIdWrapperGroup)?.id ?: BackendActionIdProvider.getId(targetGroup, session)
		LOG.error(decode(2093135272, -2093127321, 114299762827071L.toInt())
			+ targetGroup.javaClass.name
			+ decode(2093135279, -2093137772, 114299762827071L.toInt())
			+ id)
		return
	}
	// groups of the target whose children were not collected
	val missing = ((targetGroup as? CompositeIdWrapperGroup)?.actions ?: listOf(targetGroup))
		.asSequence()
		.filterIsInstance<ActionGroup>()
		.mapNotNull {
			// childrenMap only holds groups whose children entry was cached, so any other id
			// counts as missing.
			val id = BackendActionIdProvider.getId(it, session)
			if (childrenMap[id] == null) id else null
		}
		.joinToString(decode(2093135277, -2093131143, 114299762827071L.toInt()))
	// All missing ids are joined so that a single error is logged.
	if (missing.isNotEmpty()) {
		LOG.error(decode(2093135276, -2093142000, 114299762827071L.toInt()) + missing)
	}
}
