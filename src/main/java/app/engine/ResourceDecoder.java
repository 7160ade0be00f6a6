/*
 * Declares six operations for implementers: two accessors, three methods that take and return m_2
 * values, and a cancellation check. decode also receives a ResourceTransform.
 */
package app.engine;

import com.bumptech.glide.f;

import l4.e_2;

import app.compat.i;

import s4.c_2;
import s4.l_2;
import s4.m_2;
import s4.t_2;

public interface ResourceDecoder {

    l_2 getIndex();

    i getRequestContext();

    m_2 onResourceReady(m_2 resource, t_2 target);

    m_2 decode(m_2 resource, c_2 dataSpec, t_2 target, e_2 bitmapPool, ResourceTransform transforms, f entry);

    m_2 transform(m_2 resource, m_2 decodedResource, f transitionListener);

    boolean isCancelled();
}
