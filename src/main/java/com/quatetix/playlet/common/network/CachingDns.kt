/*
 * Answers each lookup from a shared per-host map while its entry is under five minutes old.
 * Otherwise it asks Dns.SYSTEM and stores the fresh answer with the time of that lookup.
 */
package com.quatetix.playlet.common.network

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Dns

/**
 * The system resolver with its answers kept for [TTL_MS], so repeated requests to a host skip
 * the lookup.
 */
class CachingDns : Dns {
    private class Entry(val addresses: List<InetAddress>, val time: Long)

    private val cache = ConcurrentHashMap<String, Entry>()

    override fun lookup(hostname: String): List<InetAddress> {
        val now = System.currentTimeMillis()
        cache[hostname]?.takeIf { now - it.time < TTL_MS }?.let { return it.addresses }
        /**
         * A failed lookup throws before anything is stored, so failures are never cached.
         */
        return Dns.SYSTEM.lookup(hostname).also { cache[hostname] = Entry(it, now) }
    }

    private companion object {
        const val TTL_MS = 5 * 60 * 1000L
    }
}
