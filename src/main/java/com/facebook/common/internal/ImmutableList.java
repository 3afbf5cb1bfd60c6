/*
 * Provides an ArrayList-backed list with two factories, copyOf and of, which fill a new instance
 * from an existing list or from varargs. The class also implements the j$ List interface. Its
 * java.util forEach, removeIf, replaceAll, stream, parallelStream and spliterator overloads
 * convert their argument or result through a wrapper and hand off to the j$ overloads, and those
 * call the j$ companion default implementations directly.
 */
package com.facebook.common.internal;

import j$.$r8$wrapper$java$util$Spliterator$_WRP;
import j$.$r8$wrapper$java$util$function$Consumer$_V_WRP;
import j$.$r8$wrapper$java$util$function$Predicate$_V_WRP;
import j$.$r8$wrapper$java$util$function$UnaryOperator$_V_WRP;
import j$.$r8$wrapper$java$util$stream$Stream$_WRP;
import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator;
import j$.util.function.Consumer;
import j$.util.function.UnaryOperator;
import j$.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ImmutableList<E> extends ArrayList<E> implements List
{
  private ImmutableList(final java.util.List<E> list)
  {
    // The ArrayList copy constructor copies the elements, so later changes to the source list do
    // not show here; a null list throws NullPointerException.
    super(list);
  }

  private ImmutableList(final int size)
  {
    super(size);
  }

  public static <T> ImmutableList<T> copyOf(java.util.List<T> list)
  {
    return new ImmutableList<T>(list);
  }

  public static <T> ImmutableList<T> of(T... args)
  {
    // Capacity is preset to args.length so adding the arguments needs no regrowth; elements keep
    // argument order, duplicates and nulls included, and of() with no arguments yields an empty
    // list.
    final ImmutableList<T> list = new ImmutableList<T>(args.length);
    Collections.addAll(list, args);
    return list;
  }

  // The java.util variants below forward to the desugared j$ implementations.

  @Override
  public void forEach(Consumer consumer)
  {
    Iterable$_CC.$default$forEach(this, consumer);
  }

  @Override
  public void forEach(java.util.function.Consumer consumer)
  {
    // The java.util Consumer is wrapped as a j$ Consumer so the call lands on the j$ overload
    // above.
    forEach($r8$wrapper$java$util$function$Consumer$_V_WRP.convert(consumer));
  }

  @Override
  public Stream parallelStream_2()
  {
    return Collection$_CC.$default$parallelStream(this);
  }

  @Override
  public java.util.stream.Stream parallelStream()
  {
    return $r8$wrapper$java$util$stream$Stream$_WRP.convert(parallelStream_2());
  }

  @Override
  public boolean removeIf(j$.util.function.Predicate predicate)
  {
    return Collection$_CC.$default$removeIf(this, predicate);
  }

  @Override
  public boolean removeIf(java.util.function.Predicate predicate)
  {
    return removeIf($r8$wrapper$java$util$function$Predicate$_V_WRP.convert(predicate));
  }

  @Override
  public void replaceAll(UnaryOperator operator)
  {
    List$_CC.$default$replaceAll(this, operator);
  }

  @Override
  public void replaceAll(java.util.function.UnaryOperator operator)
  {
    replaceAll($r8$wrapper$java$util$function$UnaryOperator$_V_WRP.convert(operator));
  }

  @Override
  public void sort(Comparator comparator)
  {
    // The Comparator needs no conversion, so sort calls the j$ List default directly.
    List$_CC.$default$sort(this, comparator);
  }

  @Override
  public Spliterator spliterator_2()
  {
    return List$_CC.$default$spliterator(this);
  }

  @Override
  public java.util.Spliterator spliterator()
  {
    return $r8$wrapper$java$util$Spliterator$_WRP.convert(spliterator_2());
  }

  @Override
  public Stream stream_2()
  {
    return Collection$_CC.$default$stream(this);
  }

  @Override
  public java.util.stream.Stream stream()
  {
    return $r8$wrapper$java$util$stream$Stream$_WRP.convert(stream_2());
  }
}
