// Stand-in for Forge 47: IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    // A Class registers its static @SubscribeEvent methods, any other object its instance methods.
    void register(Object target);
    // Returns whether the event was canceled.
    boolean post(Event event);
}
