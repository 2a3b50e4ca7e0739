/*
 * Builds the shopping-cart screen body inside a Compose ConstraintLayout and emits its UI nodes
 * directly through the Composer. The invoke method creates three constrained references in a fixed
 * order. The first holds a header column with a title row, a clear button and ticket and
 * combination counters. The second holds a scrollable ticket list, and the third a full-width pay
 * button showing the order price. All screen state comes in through constructor fields and is only
 * read or handed to click and content lambdas, so each recomposition rebuilds the same tree from
 * the current Order. Start and end calls on the Composer must stay strictly paired and nested, or
 * the slot table is corrupted.
 */
package ua.zenvazo.shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController

import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.SmallOutlineButton
import com.norrovo.app.shared.ui.TextRow
import com.norrovo.app.shared.utils.formatMoney

/**
 * A callable object that the layout invokes as its content lambda with a Composer and change
 * flags. Its fields are state holders and callbacks shared with the enclosing screen. The class
 * reads them during composition and passes them on to the click handlers and the list content, but
 * keeps no state of its own.
 */
internal class ShopScreenConstraints(
    private val constraintScope: ConstraintLayoutScope,
    private val changedBits: Int,
    private val onHelpersChanged: () -> Unit,
    private val showClearTicketsDialog: MutableState<Boolean>,
    private val orderDelegate: State<Order>,
    private val shopViewModel: ShopViewModel,
    private val swipedIndex: MutableState<Int>,
    private val expandedTicketStates: SnapshotStateMap<Int, Boolean>,
    private val removeTicketId: MutableState<Int>,
    private val showDeleteTicketDialog: MutableState<Boolean>,
    private val navigation: NavHostController,
) : (Composer, Int) -> Unit {
    /**
     * Produces the screen by emitting nodes in a fixed order: header column, ticket list, then pay
     * button. The list's constraints reference the header and the button, so all three references
     * must exist before any constrainAs call uses them.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the caller's flags match this check and the composer says skipping is allowed, the
        // whole group is skipped and the previous output is kept.
        if (((changed and 0xb) == 0x2) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val helpersHashCode: Int = constraintScope.helpersHashCode
        // Clearing the scope lets createRefs hand out references in the same order on every pass,
        // so the first reference always means the header, the second the list and the third the
        // pay button.
        constraintScope.reset()
        with(constraintScope) {
            composer.startReplaceGroup(-732272032)
            sourceInformation(
                composer,
                "C134@5013L1372,171@6496L200,169@6399L734,189@7147L540:ShopScreen.kt#ddk158"
            )
            // Exactly three references are destructured; adding a fourth component means adding
            // another destructuring call here.
            val componentRefs: ConstraintLayoutScope.ConstrainedLayoutReferences = createRefs()
            val componentRef1: ConstrainedLayoutReference = componentRefs.component1()
            val componentRef2: ConstrainedLayoutReference = componentRefs.component2()
            val componentRef3: ConstrainedLayoutReference = componentRefs.component3()
            // The header column is anchored by ShopScreenConstrainFirst, and the list later
            // constrains itself against this same reference.
            val modifier: Modifier = constrainAs(
                Modifier,
                componentRef1,
                ShopScreenConstrainFirst
            )
            sourceInformationMarkerStart(
                composer,
                -483455358,
                "CC(Column)P(2,3,1)86@4330L61,87@4396L133:Column.kt#2w3rfo"
            )
            val arrangement: Arrangement.Vertical = Arrangement.Top
            val horizontal: Alignment.Horizontal = Alignment.Start
            // The column stacks children from the top and aligns them to the start edge.
            val columnMeasurePolicy: MeasurePolicy =
                columnMeasurePolicy(arrangement, horizontal, composer, 0)
            sourceInformationMarkerStart(
                composer,
                -1323940314,
                "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh"
            )
            // The key hash and composition locals are read before the node is started, because
            // they describe the position of the node about to be emitted.
            val currentCompositeKeyHash: Int = currentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialize: Modifier = composer.materializeModifier(modifier)
            val nodeConstructor: () -> ComposeUiNode = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer,
                -692256719,
                "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp"
            )
            // Nodes can only be emitted when the composer has an applier; otherwise composition
            // fails immediately.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition a new layout node is created; on later passes the existing node
            // at this slot is reused and only updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // Each Updater set call pushes the value to the node only when inserting or when the
            // value differs from the one stored last time, so unchanged policies cost nothing.
            val columnComposer: Composer = Updater.constructor_impl(composer)
            Updater.set_impl_2(
                columnComposer,
                columnMeasurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            Updater.set_impl_2(
                columnComposer,
                currentCompositionLocalMap,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit =
                ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in the node's slot and re-applied only when the node is new
            // or the hash has moved.
            if (columnComposer.inserting || columnComposer.rememberedValue() != currentCompositeKeyHash) {
                columnComposer.updateRememberedValue(currentCompositeKeyHash)
                columnComposer.apply(
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            // The modifier is set after the composition locals, because materializing it may
            // depend on those locals.
            Updater.set_impl_2(
                columnComposer,
                materialize,
                ComposeUiNode.SetModifier
            )
            sourceInformationMarkerStart(
                composer,
                -384784025,
                "C88@4444L9:Column.kt#2w3rfo"
            )
            val columnScope: ColumnScope = ColumnScopeInstance
            sourceInformationMarkerStart(
                composer,
                -384954344,
                "C140@5201L41,141@5259L483,152@5759L41,153@5817L497,166@6331L40:ShopScreen.kt#ddk158"
            )
            val spacerModifier: Modifier = Modifier
            val f: Float = 16f
            Spacer(
                spacerModifier.height(
                    f.dp
                ), composer, 6
            )
            val centerVertically: Alignment.Vertical = Alignment.CenterVertically
            val headerArrangement: Arrangement.Horizontal =
                Arrangement.Start
            sourceInformationMarkerStart(
                composer,
                693286680,
                "CC(Row)P(2,1,3)99@5018L58,100@5081L130:Row.kt#2w3rfo"
            )
            val modifier2: Modifier = Modifier
            // Children are laid out from the start edge and centred vertically, so the title and
            // the button share one baseline band regardless of their heights.
            val rowMeasurePolicy: MeasurePolicy = rowMeasurePolicy(
                headerArrangement,
                centerVertically,
                composer,
                0x30
            )
            sourceInformationMarkerStart(
                composer,
                -1323940314,
                "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh"
            )
            val currentCompositeKeyHash1: Int = currentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap1: CompositionLocalMap =
                composer.currentCompositionLocalMap
            val materialize1: Modifier = composer.materializeModifier(modifier2)
            val nodeConstructor1: () -> ComposeUiNode = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer,
                -692256719,
                "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp"
            )
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(
                    nodeConstructor1
                )
            } else {
                composer.useNode()
            }
            val headerRowComposer: Composer = Updater.constructor_impl(composer)
            Updater.set_impl_2(
                headerRowComposer,
                rowMeasurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            Updater.set_impl_2(
                headerRowComposer,
                currentCompositionLocalMap1,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            val setCompositeKeyHash1: ComposeUiNode.(Int) -> Unit =
                ComposeUiNode.SetCompositeKeyHash
            if (headerRowComposer.inserting || headerRowComposer.rememberedValue() != currentCompositeKeyHash1) {
                headerRowComposer.updateRememberedValue(
                    currentCompositeKeyHash1
                )
                headerRowComposer.apply(
                    currentCompositeKeyHash1,
                    setCompositeKeyHash1
                )
            }
            Updater.set_impl_2(
                headerRowComposer,
                materialize1,
                ComposeUiNode.SetModifier
            )
            sourceInformationMarkerStart(
                composer,
                -407840262,
                "C101@5126L9:Row.kt#2w3rfo"
            )
            val headerRowScope: RowScope =
                RowScopeInstance
            sourceInformationMarkerStart(
                composer,
                930851658,
                "C144@5371L23,145@5415L40,148@5573L39,146@5476L248:ShopScreen.kt#ddk158"
            )
            // This literal is the visible heading text; changing it changes only the label, not
            // the layout.
            val heading: String = "Кошик"
            Header1(
                null,
                heading,
                0,
                0L,
                composer,
                0x30,
                0xd
            )
            // The weighted spacer takes all remaining row width. For example, with a 360 dp row, a
            // 100 dp title and an 80 dp button, it gets 180 dp and pushes the button to the end
            // edge.
            Spacer(
                with(headerRowScope) {
                    Modifier.weight(1.0f)
                }, composer, 0
            )
            val f1: Float = 8f
            val verticalPadding: Dp = f1.dp
            val paddingValues: PaddingValues =
                PaddingValues(
                    horizontal = 32.dp,
                    vertical = verticalPadding
                )
            // The click lambda is remembered and rebuilt only when the showClearTicketsDialog
            // holder changes. This keeps the button from receiving a new lambda instance on every
            // recomposition.
            composer.startReplaceGroup(307128287)
            sourceInformation(composer, "CC(remember):ShopScreen.kt#9igjgp")
            val invalid: Boolean = composer.changed(showClearTicketsDialog)
            var rememberedValue: Any? = composer.rememberedValue()
            if (invalid || rememberedValue === Composer.Empty) {
                rememberedValue =
                    ShopScreenClearTicketsClick(showClearTicketsDialog)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceGroup()
            // The remembered ShopScreenClearTicketsClick, which holds the dialog flag, is the
            // button's only click action; the label beside it is fixed text.
            SmallOutlineButton(
                null,
                rememberedValue as () -> Unit,
                "Очистити",
                false,
                false,
                null,
                paddingValues,
                composer,
                0x180,
                0x39
            )
            // These calls close the title row in reverse order of opening: two markers, the row
            // node, then three more markers.
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            // A 16 dp gap separates the title row from the counters row.
            Spacer(
                Modifier.height(
                    f.dp
                ), composer, 6
            )
            // The counters row uses the same start arrangement and vertical centring as the title
            // row.
            val centerVertically1: Alignment.Vertical = Alignment.CenterVertically
            val countersArrangement: Arrangement.Horizontal =
                Arrangement.Start
            sourceInformationMarkerStart(
                composer,
                693286680,
                "CC(Row)P(2,1,3)99@5018L58,100@5081L130:Row.kt#2w3rfo"
            )
            val modifier6: Modifier = Modifier
            val rowMeasurePolicy1: MeasurePolicy = rowMeasurePolicy(
                countersArrangement,
                centerVertically1,
                composer,
                0x30
            )
            sourceInformationMarkerStart(
                composer,
                -1323940314,
                "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh"
            )
            val currentCompositeKeyHash2: Int = currentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap2: CompositionLocalMap =
                composer.currentCompositionLocalMap
            val materialize2: Modifier = composer.materializeModifier(modifier6)
            val nodeConstructor2: () -> ComposeUiNode = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer,
                -692256719,
                "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp"
            )
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(
                    nodeConstructor2
                )
            } else {
                composer.useNode()
            }
            val countersRowComposer: Composer =
                Updater.constructor_impl(composer)
            Updater.set_impl_2(
                countersRowComposer,
                rowMeasurePolicy1,
                ComposeUiNode.SetMeasurePolicy
            )
            Updater.set_impl_2(
                countersRowComposer,
                currentCompositionLocalMap2,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            val setCompositeKeyHash2: ComposeUiNode.(Int) -> Unit =
                ComposeUiNode.SetCompositeKeyHash
            if (countersRowComposer.inserting || countersRowComposer.rememberedValue() != currentCompositeKeyHash2) {
                countersRowComposer.updateRememberedValue(
                    currentCompositeKeyHash2
                )
                countersRowComposer.apply(
                    currentCompositeKeyHash2,
                    setCompositeKeyHash2
                )
            }
            Updater.set_impl_2(
                countersRowComposer,
                materialize2,
                ComposeUiNode.SetModifier
            )
            sourceInformationMarkerStart(
                composer,
                -407840262,
                "C101@5126L9:Row.kt#2w3rfo"
            )
            val countersRowScope: RowScope =
                RowScopeInstance
            sourceInformationMarkerStart(
                composer,
                931405628,
                "C156@5929L143,160@6093L40,161@6154L142:ShopScreen.kt#ddk158"
            )
            // Reading orderDelegate.value during composition subscribes this scope to the Order
            // state, so the counts redraw whenever a new Order is set.
            val infoText: String =
                orderDelegate.value.ticketCount.toString()
            val heading1: String = "Білетів в кошику"
            TextRow(
                null,
                heading1,
                infoText,
                null,
                null,
                0L,
                composer,
                0x30,
                0x39
            )
            // As in the title row, the weighted spacer pushes the combination counter to the end
            // edge and leaves the ticket counter at the start.
            Spacer(
                with(countersRowScope) {
                    Modifier.weight(1.0f)
                }, composer, 0
            )
            // The combination count comes from the same Order snapshot as the ticket count, so
            // both numbers describe one order.
            val infoText1: String =
                orderDelegate.value.combinationCount.toString()
            val heading2: String = "Комбінацій"
            TextRow(
                null,
                heading2,
                infoText1,
                null,
                null,
                0L,
                composer,
                0x30,
                0x39
            )
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            // An 8 dp gap ends the header column before it is closed.
            Spacer(Modifier.height(f1.dp), composer, 6)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            val modifier7: Modifier = Modifier
            composer.startReplaceGroup(1638992994)
            sourceInformation(composer, "CC(remember):ShopScreen.kt#9igjgp")
            // The list constraints depend on the header and the pay button references.
            val refsChanged: Boolean =
                composer.changed(componentRef1) or composer.changed(componentRef3)
            // The cached block is reused when neither reference changed, so the list's constraints
            // are not rebuilt on every pass.
            var constrainList: Any? = composer.rememberedValue()
            if (refsChanged || constrainList === Composer.Empty) {
                constrainList = ShopScreenConstrainList(
                    componentRef1,
                    componentRef3
                )
                composer.updateRememberedValue(constrainList)
            }
            // The remembered value is stored untyped and must be cast back to a ConstrainScope
            // receiver lambda before constrainAs can apply it.
            val constrainListBlock = constrainList as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            // The list sits at the second reference between the header and the pay button. Its
            // item content is built fresh on each pass from the view model and the per-ticket
            // state holders for swiping, expansion and pending removal.
            LazyColumnScrollable(
                constrainAs(modifier7, componentRef2, constrainListBlock),
                null,
                null,
                false,
                null,
                null,
                ShopScreenListContent(
                    shopViewModel,
                    swipedIndex,
                    expandedTicketStates,
                    orderDelegate,
                    removeTicketId,
                    showDeleteTicketDialog
                ),
                composer,
                0,
                0x3e
            )
            // The pay button fills the width and is placed by ShopScreenConstrainPrice; the list
            // above it is sized against this reference.
            val modifier8: Modifier =
                constrainAs(
                    Modifier.fillMaxWidth(),
                    componentRef3,
                    ShopScreenConstrainPrice
                )
            // The click handler is created on every pass with the navigation controller and the
            // Order state, not remembered, so the button gets a new lambda each time.
            val onClick: () -> Unit =
                ShopScreenPayClick(
                    navigation,
                    orderDelegate
                )
            // The price is cast to Number before formatting, so a value that is not a Number
            // throws ClassCastException here. showFraction = false asks formatMoney for the
            // whole-unit form.
            val text: String =
                "До оплати: " + (orderDelegate.value.price as Number).formatMoney(
                    showFraction = false
                )
            PrimaryButton(
                modifier8,
                onClick,
                text,
                false,
                false,
                null,
                null,
                composer,
                0,
                0x78
            )
            composer.endReplaceGroup()
            // Helpers added or removed during composition require a new constraint pass.
            if (constraintScope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
