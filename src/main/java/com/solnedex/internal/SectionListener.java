/*
 * Implemented by the host activity; Sections calls it from each section's onActivityCreated.
 */
package com.solnedex.internal;

/**
 * Told by each drawer section, once attached, which section index it is.
 */
public interface SectionListener {

    void onSectionAttached(int sectionIndex);
}
