package com.talbetec.keepsake;

import static org.junit.jupiter.api.Assertions.*;

import com.talbetec.keepsake.component.Ownership;
import com.talbetec.keepsake.registry.*;
import com.talbetec.keepsake.siphon.TitheLedger;

import java.util.*;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.*;

class KeepsakeTest {

    /**
     * The nil UUID, which Ownership.isPlaceholder treats as an unclaimed seal.
     */
    static final UUID NIL = new UUID(0, 0);
    static Object registered;
    /**
     * JUnit makes a new instance per test, so the server, both players and their random ids are
     * fresh each time.
     */
    final MinecraftServer server = new MinecraftServer();
    final class_3222 alice = new class_3222(UUID.randomUUID(), "Alice");
    final class_3222 bob = new class_3222(UUID.randomUUID(), "Bob");
    final UUID aliceId = alice.method_5667();
    final Ownership alicesSeal = new Ownership(aliceId, "Alice");
    /**
     * Ore carries the ores convention tag and stacks to 64; the pick stacks to 1, so each pick
     * fills a whole inventory slot.
     */
    final Item ore = new Item("Ore", 64, ConventionalItemTags.ORES);
    final Item pick = new Item("Pick", 1);

    @BeforeAll
    static void start() throws Exception {
        // launch returns early after its first run, so registration and handler mapping happen
        // once for the whole class.
        StandInLoader.launch();
        registered = class_7923.field_49658.entries.get(class_2960.method_60655("keepsake", "ownership"));
    }

    @BeforeEach
    void setUp() {
        Config.titheRate = 0.5;
        Config.oreOnly = false;
        Config.notifyOwner = true;
        server.method_3760().join(alice);
    }

    static class_1799 stack(Item item, UUID owner) {
        class_1799 stack = new class_1799(item, 1);
        // Every seal made here is named Alice, whatever owner id it carries; a null owner leaves
        // the stack unsealed.
        if (owner != null) stack.method_57379(ModComponents.OWNERSHIP, new Ownership(owner, "Alice"));
        return stack;
    }

    static Ownership seal(class_1799 stack) {
        return stack.method_57824(ModComponents.OWNERSHIP);
    }

    String mine(class_1297 breaker, UUID toolOwner, Item item) {
        class_3218 level = new class_3218(server);
        // The block drops 4 of the item, and the tool is a pick sealed by toolOwner.
        class_2248.dropResources(new class_2680(List.of(new class_1799(item, 4))), level, null, null, breaker, stack(pick, toolOwner));
        // A fresh level per call, so the result lists only this break's drop counts, for example
        // [2] after a half tithe of 4.
        return level.dropped.stream().map(class_1799::method_7947).toList().toString();
    }

    class_1799 craft(class_1799 output, class_1799... grid) {
        // Any sealing happens on the output stack in place, which is why it is returned.
        new class_1734(bob, new class_8566(grid)).checkTakeAchievements(output);
        return output;
    }

    @Test
    void startRegistersOwnership() {
        assertSame(ModComponents.OWNERSHIP, registered);
    }

    @Test
    void tooltipNamesARealOwner() {
        class_2561 line = stack(pick, aliceId).getTooltipLines().get(1);
        assertEquals("Belongs to Alice" + List.of(class_124.field_1080, class_124.field_1056), line.getString() + line.style);
        // Unsealed and placeholder-sealed stacks get no owner line.
        for (UUID owner : new UUID[] {null, NIL}) assertEquals(1, stack(pick, owner).getTooltipLines().size());
    }

    @Test
    void ledgerCarriesAndCaps() {
        // At rate 0.3, 2 items give 0.6, so nothing on the first take; then 0.6 + 0.6 = 1.2 gives
        // 1, as the expected values show a carried remainder.
        assertEquals(0, TitheLedger.take(aliceId, ore, 2, 0.3));
        assertEquals(1, TitheLedger.take(aliceId, ore, 2, 0.3));
        // A share of 3 × 5 = 15 is capped at the 3 items offered.
        assertEquals(3, TitheLedger.take(aliceId, pick, 3, 5));
        TitheLedger.refund(aliceId, pick, -3);
        // Rate 0 adds nothing, so the expected 8 comes from ledger state left by the capped take
        // and the refund.
        assertEquals(8, TitheLedger.take(aliceId, pick, 64, 0));
    }

    @Test
    void siphonSendsTheOnlineOwnerTheirShare() {
        // Half of 4 ore leaves 2 in the drop and puts 2 into Alice's first slot, since she is
        // online, with a dark gray +2 Ore notice.
        assertEquals("[2]", mine(bob, aliceId, ore));
        assertEquals(2, alice.method_31548().method_5438(0).method_7947());
        class_2561 message = alice.actionBar.get(0);
        assertEquals("+2 Ore" + List.of(class_124.field_1063), message.getString() + message.style);
    }

    @Test
    void siphonBranchesAndSettings() {
        // No tithe when the breaker is the owner, a FakePlayer or not a player at all.
        for (class_1297 breaker : List.of(alice, new FakePlayer(NIL, ""), new class_1297())) assertEquals("[4]", mine(breaker, aliceId, ore));
        // Nor for an unsealed tool, a placeholder seal, or an owner missing from the player list.
        for (UUID toolOwner : new UUID[] {null, NIL, UUID.randomUUID()}) assertEquals("[4]", mine(bob, toolOwner, ore));
        Config.oreOnly = true;
        // With oreOnly, an item without the ore tag stays whole, while a skimmable one is still
        // halved.
        assertEquals("[4]", mine(bob, aliceId, pick));
        assertEquals("[2]", mine(bob, aliceId, new Item("Clay", 64, ModTags.SKIMMABLE)));
        Config.notifyOwner = false;
        assertEquals("[2]", mine(bob, aliceId, ore));
        // With notices off the tithe still happens; the one message is from the skimmable break.
        assertEquals(1, alice.actionBar.size());
        Config.titheRate = 0;
        assertEquals("[4]", mine(bob, aliceId, ore));
    }

    @Test
    void fullOwnerInventoryKeepsTheDropAndRefunds() {
        // 36 unsealed picks, one per slot, leave Alice no room.
        for (int i = 0; i < 36; i++) alice.method_31548().method_7394(stack(pick, null));
        // The share can't be stored, so the drop stays whole and no notice is sent.
        assertEquals("[4]", mine(bob, aliceId, ore));
        assertTrue(alice.actionBar.isEmpty());
        alice.method_31548().method_5438(0).method_7934(1);
        // Slot 0 is now empty; the expected [] means all 4 ore go to Alice, consistent with the 2
        // refunded earlier adding to this break's 2.
        assertEquals("[]", mine(bob, aliceId, ore));
    }

    @Test
    void craftCarriesOrClaimsTheSeal() {
        class_1661 inventory = bob.method_31548();
        // Picks don't stack, so these fill slots 0 and 1 unsealed.
        inventory.method_7394(stack(pick, null));
        inventory.method_7394(stack(pick, null));
        UUID bobId = bob.method_5667();
        // Expects Alice's seal on the output although Bob's sealed ore comes first in the grid and
        // a placeholder pick second.
        assertEquals(alicesSeal, seal(craft(stack(pick, null), stack(ore, bobId), stack(pick, NIL), stack(pick, aliceId), stack(pick, bobId))));
        // Bob's first unsealed pick gets the same seal, while the second stays unsealed.
        assertEquals(alicesSeal, seal(inventory.method_5438(0)));
        assertNull(seal(inventory.method_5438(1)));
        // Lands in slot 2 with a placeholder seal.
        inventory.method_7394(stack(ore, NIL));
        Ownership bobsSeal = new Ownership(bobId, "Bob");
        // With an empty grid, a placeholder-sealed output is claimed as Bob, a name no stack here
        // carries, and slot 2's placeholder ore gets that seal too.
        assertEquals(bobsSeal, seal(craft(stack(pick, NIL))));
        assertEquals(bobsSeal, seal(inventory.method_5438(2)));
        // A zero-count output counts as empty and gets no seal, even with a sealed tool in the
        // grid.
        assertNull(seal(craft(new class_1799(pick, 0), stack(pick, aliceId))));
    }
}
