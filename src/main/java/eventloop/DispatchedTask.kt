package eventloop

/**
 * A task an event loop queues and later runs.
 */
abstract class DispatchedTask<in T> : Runnable
