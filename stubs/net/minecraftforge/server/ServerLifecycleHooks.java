// Stand-in for Forge's server lifecycle hooks.
package net.minecraftforge.server;

import net.minecraft.server.Main;

public class ServerLifecycleHooks {
    public static Main currentServer;

    public static Main getCurrentServer() { return currentServer; }
}
