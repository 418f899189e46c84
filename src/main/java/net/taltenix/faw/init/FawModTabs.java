/*
 * Registers one creative-mode tab, fel_tab, in the faw namespace through a deferred register. The
 * tab is built with the translation key item_group.faw.fel_tab, an M2B stack as its icon, and a
 * callback that lists the mod's guns, ammo, parts and block items.
 */
package net.taltenix.faw.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class FawModTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "faw");

    /**
     * The icon and the contents are lambdas, so the RegistryObject get() calls run only when the
     * tab is built or shown, after items and blocks are registered. Calling them while this class
     * loads would fail.
     */
    public static final RegistryObject<CreativeModeTab> FEL_TAB = REGISTRY.register("fel_tab",
     () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.faw.fel_tab")).m_257737_(() -> new ItemStack(FawModItems.M_2_B.get())).m_257501_((parameters, tabData) -> {
         // Entries appear in the tab in the order they are added here.
         tabData.m_246326_(FawModItems.M_2_B.get());
         tabData.m_246326_(FawModItems.CAL_50_B.get());
         tabData.m_246326_(FawModItems.D_SH_K.get());
         // A block goes into the tab through its item form, taken with m_5456_.
         tabData.m_246326_(FawModBlocks.BM_2_B.get().m_5456_());
         tabData.m_246326_(FawModBlocks.BDSHK.get().m_5456_());
         tabData.m_246326_(FawModItems.CAL_50_R.get());
         tabData.m_246326_(FawModItems.GUN_BARREL.get());
         tabData.m_246326_(FawModItems.BOLT_ASSEMBLY.get());
         tabData.m_246326_(FawModItems.BOLT_CARRIER.get());
         tabData.m_246326_(FawModItems.SPADE_GRIP.get());
         tabData.m_246326_(FawModItems.AMMO_BOX.get());
         tabData.m_246326_(FawModItems.GAT_50.get());
         tabData.m_246326_(FawModBlocks.B_GAT_50.get().m_5456_());
         tabData.m_246326_(FawModItems.BARRELS.get());
         tabData.m_246326_(FawModItems.PKM.get());
         tabData.m_246326_(FawModBlocks.BPKM.get().m_5456_());
         tabData.m_246326_(FawModItems.CAL_30_R.get());
     }).m_257652_()
    );
}
