// Stand-in for Majrusz Library's loot event.
package com.majruszlibrary.events;

import com.majruszlibrary.events.base.Priority;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;

public class OnLootGenerated {
    private static final List<Listener> LISTENERS = new ArrayList<>();
    public final ObjectArrayList<ItemStack> generatedLoot = new ObjectArrayList<>();
    public Object entity;
    public ItemStack tool;
    public Object blockState;

    public static Listener listen(Consumer<OnLootGenerated> consumer) {
        Listener listener = new Listener();
        listener.consumer = consumer;
        LISTENERS.add(listener);
        return listener;
    }

    public static void dispatch(OnLootGenerated data) {
        LISTENERS.sort((a, b) -> a.priority.compareTo(b.priority));
        LISTENERS.forEach(listener -> listener.consumer.accept(data));
    }

    public static class Listener {
        private Consumer<OnLootGenerated> consumer;
        private Priority priority = Priority.NORMAL;

        public Listener priority(Priority priority) {
            this.priority = priority;
            return this;
        }
    }
}
