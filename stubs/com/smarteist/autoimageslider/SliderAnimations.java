// Stand-in for autoimageslider (com.smarteist, not served here): page change animations; only the plain slide is offered.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
