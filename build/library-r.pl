#!/usr/bin/perl
# Writes one R.java per library package, the way the Android Gradle plugin does:
# the library's own symbol list (its AAR's R.txt) with the values aapt assigned in the app
# (the app's R.txt from `aapt package --output-text-symbols`).
# Much faster than `aapt --extra-packages` (which writes the app's full R, with Javadoc, per package).
#
# usage: library-r.pl APP_R_TXT OUT_DIR package=path/to/R.txt [package=path/to/R.txt ...] [package!type ...]
#        (package!type: leave that resource type out of that package's R class)
use strict;
use warnings;
use File::Path qw(make_path);

my ($app_txt, $out, @libs) = @ARGV;
die "usage: $0 APP_R_TXT OUT_DIR pkg=R.txt... [pkg!type...]\n" unless defined $out;
my %skip = map { /^([\w.]+)!(\w+)$/ ? ("$1 $2" => 1) : () } @libs;

my (%int, %arr);
open my $fh, '<', $app_txt or die "$app_txt: $!\n";
while (<$fh>) {
    if (/^int\[\] (\w+) (\w+) \{(.*)\}\s*$/) { $arr{"$1 $2"} = $3; }
    elsif (/^int (\w+) (\w+) (\S+)\s*$/)    { $int{"$1 $2"} = $3; }
}
close $fh;

my %seen_pkg;
my $missing = 0;
for my $spec (grep { !/!/ } @libs) {
    my ($pkg, $txt) = split /=/, $spec, 2;
    next if $seen_pkg{$pkg}++;
    my (%fields, %order);
    open my $l, '<', $txt or die "$txt: $!\n";
    while (<$l>) {
        my ($decl, $type, $name);
        if (/^int\[\] (\w+) (\w+) /) {
            ($type, $name) = ($1, $2);
            my $v = $arr{"$type $name"};
            if (!defined $v) { $missing++; $v = ''; }   # resource only in a skipped -v30+ folder
            $decl = "public static final int[] $name = {$v};";
        } elsif (/^int (\w+) (\w+) /) {
            ($type, $name) = ($1, $2);
            my $v = $int{"$type $name"};
            if (!defined $v) { $missing++; $v = '0'; }
            $decl = "public static final int $name = $v;";
        } else {
            next;
        }
        next if exists $fields{$type}{$name} || $skip{"$pkg $type"};
        $fields{$type}{$name} = $decl;
        push @{ $order{$type} }, $name;
    }
    close $l;
    (my $dir = "$out/$pkg") =~ s{\.}{/}g;
    make_path($dir);
    open my $w, '>', "$dir/R.java" or die "$dir/R.java: $!\n";
    print $w "package $pkg;\n\npublic final class R {\n";
    for my $type (sort keys %order) {
        print $w "    public static final class $type {\n";
        print $w "        $fields{$type}{$_}\n" for @{ $order{$type} };
        print $w "    }\n";
    }
    print $w "}\n";
    close $w;
}
print STDERR "library-r: ", scalar(keys %seen_pkg), " library R classes";
print STDERR ", $missing symbols not in the app's R.txt (set to 0)" if $missing;
print STDERR "\n";
