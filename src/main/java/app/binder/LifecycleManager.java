/*
 * Plays several unrelated roles that share three fields: listeners holds whatever object the
 * current role needs, and started and destroyed mean different things in each role. As a lifecycle
 * (mode 1), it keeps a weakly keyed listener set and notifies a snapshot of it on start, stop and
 * destroy. As a device id reader, getId binds to the id service on its first call, then asks it
 * over two raw binder transactions whether an id exists and what it is. As a track factory and
 * writer, createTrack returns this same object, and writeSample sends each sample's bytes to the
 * channel held in listeners.
 */
package app.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;


import app.deviceid.DeviceIdHolder;
import app.deviceid.DeviceIdConnection;

import app.idservice.DeviceIdProxy;
import app.idservice.DeviceIdInterface;
import app.muxer.TrackMeta;

import app.identity.DeviceIdReader;

import app.muxer.CodecId;
import app.muxer.TrackFactory;
import app.muxer.TrackWriter;

import io.FileChannelWrapper;

import app.muxer.Sample;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleManager implements DeviceIdReader, Lifecycle, TrackFactory, TrackWriter
{
  /**
   * Mode 1 creates an empty set whose entries drop out once their listeners are otherwise
   * unreachable. Any other mode leaves listeners null and both flags false, while addListener,
   * start, stop and destroy all cast listeners to a Set.
   */
  public LifecycleManager(int mode) {
    if (mode != 1) {
      this.started = false;
      this.destroyed = false;
      return;
    }
    this.listeners = Collections.newSetFromMap(new WeakHashMap<>());
  }

  /**
   * reading deviceId implementation for device which has "com.zui.deviceidservice" service
   *
   * @return null or valid devId,
   */
  @Override
  public final String getId(Context context) {
    // Only the first call binds. The bind result is kept in destroyed, so later calls reuse it and
    // a failed bind is not retried.
    if (!this.started) {
      DeviceIdHolder holder = new DeviceIdHolder();
      this.listeners = holder;
      //DeviceIdHolder needs Context , Context is needed for "bindService"
      holder.context = context;
      holder.connection = new DeviceIdConnection(holder);

      Intent intent = new Intent();
      intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
      // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not already running.
      if (holder.context.bindService(intent, holder.connection, 1)) {
        this.destroyed = true;
      } else {
        this.destroyed = false;
      }

      this.started = true;
    }

    String deviceId = null;
    if (this.destroyed) {
      DeviceIdHolder holder = (DeviceIdHolder) this.listeners;
      try {
        DeviceIdInterface service = holder.service;
        // Until the holder has a service object, the id is reported as null.
        if (service == null) {
          return null;
        }
        DeviceIdProxy proxy = (DeviceIdProxy) service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean supported;
        try {
          // transaction 3 reports whether an id is available
          data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
          // Both transactions are synchronous (flags 0). readException rethrows any exception the
          // service wrote before the result is read, and the finally block recycles both parcels
          // even then.
          proxy.remote.transact(3, data, reply, 0);
          reply.readException();
          supported = reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
        // If the service reports no id, null is returned without making the second transaction.
        if (!supported) {
          return null;
        }
      } catch (RemoteException e) {
        return null;
      }

      if (holder.context == null) {
        throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
      }
      try {
        DeviceIdInterface service = holder.service;
        if (service != null) {
          DeviceIdProxy proxy = (DeviceIdProxy) service;
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          String value;
          try {
            // transaction 1 returns the id string
            data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            value = reply.readString();
          } finally {
            reply.recycle();
            data.recycle();
          }
          deviceId = value;
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      // A RemoteException during the second transaction is printed and leaves deviceId null.
      return deviceId;
    } else {
      return null;
    }
  }
  //through "com.zui.deviceidservice" service to get deviceId

  @Override
  public final TrackWriter createTrack(CodecId codecId, TrackMeta meta) {
    // Throws when destroyed is set. Otherwise it marks started and hands back this instance as the
    // writer.
    if (this.destroyed) {
      throw new RuntimeException("Raw muxer supports either video or audio track but not both.");
    } else {
      this.started = true;
      return this;
    }
  }
  //raw create

  public final void destroy() {
    // The flag is set before notifying, so any listener added afterwards gets onDestroy at once
    // from addListener. Iterating a snapshot lets callbacks add or remove listeners while the loop
    // runs.
    this.destroyed = true;
    Iterator iterator = Util.getSnapshot((Set) this.listeners).iterator();
    while(iterator.hasNext()) {
      ((LifecycleListener)iterator.next()).onDestroy();
    }

  }

  @Override
  public final void finish() {
  }

  /**
   * Writes from a duplicate of the sample buffer, so the sample's own position and limit are not
   * moved. Requires listeners to hold a FileChannelWrapper.
   */
  @Override
  public final void writeSample(Sample sample) throws IOException
  {
    //using nio
    ((FileChannelWrapper)this.listeners).write(sample.buffer.duplicate().duplicate());
  }

  /**
   * In the lifecycle role this means destroyed; in getId it records whether the bind succeeded.
   */
  public boolean destroyed;
  public boolean started;
  /**
   * Holds a listener Set, a DeviceIdHolder or a FileChannelWrapper depending on the role, and each
   * method casts it to the type it needs.
   */
  public Object listeners;
  /**
   * A new listener is told the current state at once, with destroyed taking precedence over
   * started. For example, after start() then destroy(), it gets onDestroy only.
   */
  @Override
  public final void addListener(LifecycleListener listener) {
    ((Set)this.listeners).add(listener);
    if (this.destroyed) {
      listener.onDestroy();
    } else if (this.started) {
      listener.onStart();
    } else {
      listener.onStop();
    }

  }

  @Override
  public final void removeListener(LifecycleListener listener) {
    ((Set)this.listeners).remove(listener);
  }

  public final void start() {
    this.started = true;
    Iterator iterator = Util.getSnapshot((Set) this.listeners).iterator();

    while(iterator.hasNext()) {
      ((LifecycleListener)iterator.next()).onStart();
    }

  }

  /**
   * As in start, the flag changes before the callbacks, so a listener added meanwhile sees the new
   * state.
   */
  public final void stop() {
    this.started = false;
    Iterator iterator = Util.getSnapshot((Set) this.listeners).iterator();

    while(iterator.hasNext()) {
      ((LifecycleListener)iterator.next()).onStop();
    }

  }

  /**
   * Leaves listeners null and both flags false. getId creates its holder on the first call.
   */
  public LifecycleManager() {
  }
}
