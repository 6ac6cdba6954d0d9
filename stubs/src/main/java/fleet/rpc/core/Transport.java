// Stand-in for the IDE host: an rpc transport.
package fleet.rpc.core;

public interface Transport {
}
